package com.zenvinia.mytaxidriver

import android.content.res.Configuration
import android.util.TypedValue
import androidx.fragment.app.FragmentActivity
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.main.presentation.screens.MainFragment
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.GlobalData
import com.zenvinia.mytaxidriver.online_registration.presentation.RegistrationActivity
import java.util.TimeZone
import kotlin.math.abs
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
        // The four tab labels are the last texts in screen order, so takeLast(4) picks them out.
        assertEquals(listOf("Map", "Orders", "Messages", "Profile"), texts.takeLast(4))
        assertTrue(texts.toString(), "Busy" in texts)
        assertTrue(backend.requests().toString(), "GET /v1/drivers/${driver.id}/general-settings/" in backend.requests())

        click("Profile")
        val profile = StartApp.visibleTexts(activity.window.decorView)
        assertTrue(profile.toString(), "Aziz" in profile && "ID: ${driver.id}" in profile)
    }

    @Test
    fun firstStartAtNightWithTheAutomaticThemeShowsTheHomeScreenDark() {
        // The phone's clock reads 01:00 in its time zone, and its last fix lies where that is night.
        val offset = (60 - (System.currentTimeMillis() / 60_000 % 1440).toInt()).mod(1440).let { if (it > 720) it - 1440 else it }
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%s%02d:%02d".format(if (offset < 0) "-" else "+", abs(offset) / 60, abs(offset) % 60)))
        // Sun time moves four minutes per degree of longitude, so offset / 4 puts the fix where
        // solar time matches the zone: -540 minutes gives longitude -135.
        GlobalData.getInstance().put(C.TRACK_LOCATION, TrackLocation().apply { latitude = 41.3; longitude = offset / 4.0 })
        start("998901234568")

        assertEquals(C.AUTO_MODE, CommonPrefModel.MAP_MODE)
        assertTrue(activity is MainActivity)
        assertEquals(Configuration.UI_MODE_NIGHT_YES, activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        val light = TypedValue().also { activity.theme.resolveAttribute(androidx.appcompat.R.attr.isLightTheme, it, true) }
        assertEquals(0, light.data)
    }

    @Test
    fun loggedOutStartOpensRegistration() {
        // A null phone starts the app with no driver logged in.
        assertTrue(StartApp.startApp(backend, null) is RegistrationActivity)
    }
}
