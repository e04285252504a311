package com.zenvinia.mytaxidriver.photo_control

import android.app.Activity
import android.graphics.Bitmap
import android.provider.Settings
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import backend.Backend
import cafe.adriel.voyager.navigator.Navigator
import com.zenvinia.mytaxidriver.ProcessPerTest
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.SCREEN
import com.zenvinia.mytaxidriver.StartApp
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CameraType
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.CameraScreen
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Photo control and self-employment from the profile, the map's warnings and the main activity's
 * hourly check, against the backend stand-in. The camera is a device: where a job takes a photo,
 * the test hands the camera screen a picture as its confirm does.
 */
@RunWith(ProcessPerTest::class)
@Config(qualifiers = SCREEN)
class PhotoControlTest {

    private val backend = StartApp.backend
    private lateinit var activity: Activity

    @Test
    fun profileTabListsThePhotoControlsWithTheirStatus() {
        start("998901130001") { backend.account.setPhotoControl(id, 1, "rejected", "The photos are blurred") }

        click("Profile")
        assertTrue(texts().toString(), "1" in texts())
        click("Photo control")
        waitFor("status list") { destination() == R.id.photoControlFragment && "The photos are blurred" in texts() }
        val texts = texts()
        assertTrue(texts.toString(), "Photo control" in texts && "Selfie" in texts && "Approved" in texts)
    }

    @Test
    fun selfIdentificationVerifiesTheSelfieWithThePinfl() {
        val driver = start("998901130003") { backend.account.setPhotoControl(id, 2, "not_found", "") }

        waitFor("warning") { "Selfie" in texts() }
        click("Selfie")
        waitFor("self-identification") { destination() == R.id.photoControlFragment && "Take a selfie" in texts() }
        type(driver.pinfl)
        click("Next")
        takePhotoWithCameraScreen()
        waitFor("face check") { backend.account.photoControl[driver.id]!![2]!!.get("status").asString == "approved" }
        assertTrue(backend.requests().toString(), "POST /v1/drivers/${driver.id}/face-id/verify" in backend.requests())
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
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        return driver
    }

    /** A JPEG as a camera writes it. */
    private fun picture(): File = File.createTempFile("image", ".jpg").apply {
        outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** The camera screen is on top: it hands its caller a picture, as its confirm does, and closes. */
    private fun takePhotoWithCameraScreen() {
        val navigator = navigator()
        val camera = navigator.lastItem as CameraScreen
        val type = CameraScreen::class.java.getDeclaredField("cameraType").apply { isAccessible = true }.get(camera) as CameraType
        @Suppress("UNCHECKED_CAST")
        val captured = CameraScreen::class.java.getDeclaredField("capturedPhotoFile").apply { isAccessible = true }
            .get(camera) as (File, String) -> Unit
        captured(picture(), type.cameraType)
        navigator.pop()
        idle(40)
    }

    /** The Voyager navigator of the screen on view, found among its composition's remembered values. */
    private fun navigator(): Navigator {
        val navigators = windows().flatMap { composeRoots(it) }.flatMap { root ->
            val wrapped = (root as View).getTag(androidx.compose.ui.R.id.wrapped_composition_tag)
            val composition = wrapped.javaClass.getDeclaredField("original").apply { isAccessible = true }.get(wrapped)
            val slots = composition.javaClass.getDeclaredField("slotStorage").apply { isAccessible = true }.get(composition)
            Class.forName("androidx.compose.runtime.SlotStorage").getMethod("getSlots").invoke(slots).let { all ->
                (all as? Array<*>)?.asIterable() ?: all as Iterable<*>
            }.filterIsInstance<Navigator>()
        }
        return navigators.last()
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

    /** Types the text into the n-th text field on view. */
    private fun type(text: String, field: Int = 0) {
        val node = find("text field") { SemanticsActions.SetText in it.config }[field]
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle(20)
    }
}
