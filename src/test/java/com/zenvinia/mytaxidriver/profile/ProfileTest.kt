package com.zenvinia.mytaxidriver.profile

import android.app.Activity
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import backend.Backend
import com.zenvinia.mytaxidriver.ProcessPerTest
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.SCREEN
import com.zenvinia.mytaxidriver.StartApp
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The profile from the profile tab, the taxi licence and the priority screens from the map's
 * priority badge, against the backend stand-in's record of the logged-in driver.
 */
@RunWith(ProcessPerTest::class)
@Config(qualifiers = SCREEN)
class ProfileTest {

    private val backend = StartApp.backend
    private lateinit var activity: Activity

    @Test
    fun profileSummaryShowsTheDriverAndLogsOut() {
        val driver = start("998901120001") { selfEmployed = false; rating = 4.8; energy = 64 }
        openProfile()

        val texts = texts()
        for (text in listOf("Aziz Karimov", "${driver.id}", "4.8", "Chevrolet Cobalt", "01 A 123 BC", "City Taxi Park",
            "Photo control", "Self-employed", "Licence")) {
            assertTrue("$text not in $texts", text in texts)
        }
        clickDescription("Trailing icon button")
        click("Log out", last = true)
        waitFor("logout") { "PUT /v1/drivers/${driver.id}/logout/" in backend.requests() }
    }

    @Test
    fun priorityBadgeOnTheMapListsThePrioritiesAndOpensOneByItsAlias() {
        val driver = start("998901120004") { rank = 2; carYear = 2016 }
        CommonPrefModel.PRIORITY_ENABLED = true
        // branding 0 + rating 10 + level 10 + trusted 0 + licence 10 + car year 5 + energy 10
        waitFor("priority badge") { "45/75" in texts() }
        click("45/75")
        // Owned and ownable priorities, the panel scrolls to the latter.
        for (name in listOf("Rating", "Level", "License", "Car year", "Energy", "Branding", "Trusted driver")) {
            find(name) { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == name } == true }
        }
        click("Level", last = true)
        waitFor("level") { destination() == R.id.priorityFragment && "Gold" in texts() }
        click("More details")
        waitFor("level details") { "Level 2" in texts() }
        assertTrue(backend.requests().toString(), "GET /v1/drivers/${driver.id}/level-info" in backend.requests())
    }

    private fun start(phone: String, setUp: Backend.Driver.() -> Unit = {}): Backend.Driver {
        val driver = backend.drivers[phone] ?: backend.addDriver(phone, "Aziz", "Karimov")
        driver.setUp()
        activity = StartApp.startApp(backend, phone)
        // The activities the start went through before this one leave the screen, as on a phone.
        for (w in windows()) {
            val owner = generateSequence(w.context) { (it as? android.content.ContextWrapper)?.baseContext }.firstOrNull { it is Activity }
            if (owner != null && owner !== activity) (owner as Activity).windowManager.removeViewImmediate(w)
        }
        CommonPrefModel.PHOTO_CONTROL_ENABLED = true
        return driver
    }

    private fun openProfile() {
        click("Profile")
        click("Aziz")
        waitFor("profile") { destination() == R.id.profileFragment && "Aziz Karimov" in texts() }
    }

    private fun destination(): Int? {
        val host = (activity as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        return host.navController.currentDestination?.id
    }

    private fun idle(times: Int) = repeat(times) {
        Thread.sleep(25)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    private fun waitFor(what: String, seconds: Int = 30, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            assertTrue("timed out waiting for $what; screen: ${texts()}", System.currentTimeMillis() < deadline)
            idle(1)
        }
        idle(10)
    }

    /** Every window the app shows (activity, dialogs, sheets), topmost last. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    private fun texts(): List<String> = windows().flatMap { StartApp.visibleTexts(it) }

    private fun composeRoots(v: View): List<ViewRootForTest> =
        (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } } ?: emptyList())

    /** The nodes that match in the topmost window that has any, in screen order; those on view first. */
    private fun find(what: String, match: (SemanticsNode) -> Boolean): List<SemanticsNode> {
        fun find(node: SemanticsNode): List<SemanticsNode> =
            (if (match(node)) listOf(node) else emptyList()) + node.children.flatMap(::find)
        windows().reversed().filter { it.isShown }.forEach { w ->
            composeRoots(w).flatMap { root ->
                root.measureAndLayoutForTest()
                find(root.semanticsOwner.unmergedRootSemanticsNode)
            }.takeIf { it.isNotEmpty() }?.let { nodes ->
                return nodes.filter { !it.boundsInWindow.isEmpty }.ifEmpty { nodes }
            }
        }
        throw AssertionError("no \"$what\" on screen: ${texts()}")
    }

    /** Clicks the clickable that holds the text (its last one on the topmost window with last). */
    private fun click(text: String, last: Boolean = false) {
        val nodes = find(text) { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        clickNode(if (last) nodes.last() else nodes.first())
    }

    private fun clickDescription(description: String) =
        clickNode(find(description) { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }.first())

    private fun clickNode(node: SemanticsNode) {
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle(40)
    }
}
