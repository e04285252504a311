package com.zenvinia.mytaxidriver

import androidx.fragment.app.FragmentActivity
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.main.presentation.screens.MainFragment
import com.zenvinia.mytaxidriver.online_registration.presentation.RegistrationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app starts from its launcher activity against the backend stand-in, as StartApp does. */
class AppStartTest : AppTest() {

    @Test
    fun loggedInDriverReachesTheHomeScreenWithTheMapTabFirst() {
        val driver = start("998901234567")

        assertTrue(activity is MainActivity)
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is MainFragment)
        val texts = StartApp.visibleTexts(activity.window.decorView)
        assertEquals(listOf("Map", "Orders", "Messages", "Profile"), texts.takeLast(4))
        assertTrue(texts.toString(), "Busy" in texts)
        assertTrue(backend.requests().toString(), "GET /v1/drivers/${driver.id}/general-settings/" in backend.requests())

        click("Profile")
        val profile = StartApp.visibleTexts(activity.window.decorView)
        assertTrue(profile.toString(), "Aziz" in profile && "ID: ${driver.id}" in profile)
    }

    @Test
    fun loggedOutStartOpensRegistration() {
        assertTrue(StartApp.startApp(backend, null) is RegistrationActivity)
    }
}
