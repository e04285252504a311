package com.zenvinia.mytaxidriver

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.main.presentation.screens.MainFragment
import com.zenvinia.mytaxidriver.online_registration.presentation.RegistrationActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The app starts from its launcher activity against the backend stand-in, as StartApp does. */
@RunWith(ProcessPerTest::class)
@Config(qualifiers = SCREEN)
class AppStartTest {

    private val backend = StartApp.backend

    @Test
    fun loggedInDriverReachesTheHomeScreenWithTheMapTabFirst() {
        val driver = backend.drivers["998901234567"] ?: backend.addDriver("998901234567", "Aziz", "Karimov")
        val activity = StartApp.startApp(backend, "998901234567")

        assertTrue(activity is MainActivity)
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is MainFragment)
        val texts = StartApp.visibleTexts(activity.window.decorView)
        assertEquals(listOf("Map", "Orders", "Messages", "Profile"), texts.takeLast(4))
        assertTrue(texts.toString(), "Busy" in texts)
        assertTrue(backend.requests().toString(), "GET /v1/drivers/${driver.id}/general-settings/" in backend.requests())

        click(activity.window.decorView, "Profile")
        val profile = StartApp.visibleTexts(activity.window.decorView)
        assertTrue(profile.toString(), "Aziz" in profile && "ID: ${driver.id}" in profile)
    }

    @Test
    fun loggedOutStartOpensRegistration() {
        assertTrue(StartApp.startApp(backend, null) is RegistrationActivity)
    }

    private fun click(view: View, text: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
                ?: node.children.firstNotNullOfOrNull(::find)
        fun roots(v: View): List<ViewRootForTest> =
            (if (v is ViewRootForTest) listOf(v) else emptyList()) +
                ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        val node = roots(view).firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        repeat(40) {
            Thread.sleep(25)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }
}
