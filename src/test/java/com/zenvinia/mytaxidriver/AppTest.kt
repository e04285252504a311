package com.zenvinia.mytaxidriver

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.location.GnssStatus
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.center
import androidx.compose.ui.unit.toOffset
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import backend.Backend
import cafe.adriel.voyager.navigator.Navigator
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CameraType
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.CameraScreen
import com.zenvinia.mytaxidriver.track.presentation.TrackingService
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * Base of the tests that drive the app from its start against the backend stand-in, as a driver
 * does: what the screen shows, taps, typing and swipes on the app's windows. Each test method runs
 * in a JVM of its own (ProcessPerTest).
 */
@RunWith(ProcessPerTest::class)
@Config(qualifiers = SCREEN)
abstract class AppTest {

    protected val backend = StartApp.backend

    /** The activity on screen; idle() moves it on to the app's own activities as they start. */
    protected lateinit var activity: Activity

    /** Intents the app started that are no screen of its own (links, dialer, other apps). */
    protected val opened = mutableListOf<Intent>()

    /** Starts the app for the driver with the phone (added to the stand-in first, then set up). */
    protected fun start(phone: String, setUp: Backend.Driver.() -> Unit = {}): Backend.Driver {
        val driver = backend.drivers[phone] ?: backend.addDriver(phone, "Aziz", "Karimov")
        driver.setUp()
        // A phone driven by taps is in touch mode: no view takes focus by itself (a sheet's drag
        // handle would, and show its tooltip, whose popup asks for frames without end).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        activity = StartApp.startApp(backend, phone)
        // The activities the start went through before this one leave the screen, as on a phone.
        for (w in windows()) {
            val owner = generateSequence(w.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity }
            if (owner != null && owner !== activity) (owner as Activity).windowManager.removeViewImmediate(w)
        }
        return driver
    }

    /** A JPEG as a camera writes it. */
    protected fun picture(width: Int = 64, height: Int = 48): File = File.createTempFile("image", ".jpg").apply {
        outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** The camera screen is on top of the navigator: it hands its caller a picture, as its confirm does, and closes. */
    protected fun confirmCamera(navigator: Navigator) {
        val camera = navigator.lastItem as CameraScreen
        val type = CameraScreen::class.java.getDeclaredField("cameraType").apply { isAccessible = true }.get(camera) as CameraType
        @Suppress("UNCHECKED_CAST")
        val captured = CameraScreen::class.java.getDeclaredField("capturedPhotoFile").apply { isAccessible = true }
            .get(camera) as (File, String) -> Unit
        captured(picture(), type.cameraType)
        navigator.pop()
    }

    /** The destination of MainActivity's navigation graph on screen. */
    protected fun destination(): Int? =
        ((activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .navController.currentDestination?.id

    /**
     * Lets the app run, a tenth of a second of its clock a turn. An activity of the app that it
     * starts comes on screen over the one before, as Android would show it; the activity on screen
     * gets the intent in onNewIntent instead when the manifest makes it singleTop or singleTask
     * (or the intent asks for single top) and the intent does not clear the task.
     */
    protected fun idle(times: Int = 40) = repeat(times) {
        Thread.sleep(25)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val next = shadowOf(activity.application).nextStartedActivity ?: return@repeat
        if (next.component?.packageName == activity.packageName) {
            val launchMode = activity.packageManager.getActivityInfo(next.component!!, 0).launchMode
            if (next.component!!.className == activity.javaClass.name && !activity.isFinishing &&
                (launchMode != ActivityInfo.LAUNCH_MULTIPLE || next.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) &&
                next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK == 0
            ) {
                InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, next)
                return@repeat
            }
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, next).setup().get()
        } else opened += next
    }

    /**
     * Frames come at 60 Hz as the clock moves, as on a phone: an endless animation (the finish
     * screen's shimmer, the waiting chain order's blink) then does not move the clock on by itself.
     */
    protected fun framesAt60Hz() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    /**
     * Lets the time pass before the next fix: the app asks for fixes every 5 s on an order and
     * drops those less than 3 s apart on the wall clock.
     */
    protected fun fixLater() {
        idle(60)
        Thread.sleep(3_100)
    }

    /** Creates and starts the app's tracking service, which the app asked Android to start. */
    protected fun startTracking(): ServiceController<TrackingService> {
        val start = generateSequence { shadowOf(activity.application).nextStartedService }
            .first { it.component?.className == TrackingService::class.java.name }
        return Robolectric.buildService(TrackingService::class.java, start).create().startCommand(0, 1).also { idle(20) }
    }

    /** The phone sees six GPS satellites and gets a fix at the place, moving at the speed (m/s). */
    protected fun gpsFix(latitude: Double, longitude: Double, speed: Float = 10f) {
        val locations = shadowOf(activity.getSystemService(LocationManager::class.java))
        locations.simulateGnssStatus(GnssStatus.Builder().apply {
            for (svid in 1..6) addSatellite(GnssStatus.CONSTELLATION_GPS, svid, 30f, 45f, 90f, true, true, true, false, 0f, false, 0f)
        }.build())
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude
            it.longitude = longitude
            it.accuracy = 5f
            it.speed = speed
            it.bearing = 90f
            it.time = System.currentTimeMillis()
            it.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    protected fun waitFor(what: String, seconds: Int = 30, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            assertTrue("timed out waiting for $what; screen: ${texts()}", System.currentTimeMillis() < deadline)
            idle(1)
        }
        idle(10)
    }

    /** Every window on screen (activity, dialogs, sheets), topmost last. */
    protected fun windows(): List<View> =
        WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.map { g.getRootView(it) } }.filter { it.isShown }

    /** The view and all the views it holds. */
    protected fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    protected fun texts(): List<String> = windows().flatMap { StartApp.visibleTexts(it) }

    /** The texts of the notifications the app has posted. */
    protected fun notificationTexts(): List<String> =
        shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java))
            .allNotifications.map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }

    protected fun composeRoots(v: View): List<ViewRootForTest> =
        (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } } ?: emptyList())

    /** The nodes that match in the topmost window that has any, in screen order; those on view first. */
    protected fun find(what: String, match: (SemanticsNode) -> Boolean): List<SemanticsNode> = findIn(what, match).second

    private fun findIn(what: String, match: (SemanticsNode) -> Boolean): Pair<View, List<SemanticsNode>> {
        fun find(node: SemanticsNode): List<SemanticsNode> = (if (match(node)) listOf(node) else emptyList()) + node.children.flatMap(::find)
        windows().reversed().forEach { w ->
            composeRoots(w).flatMap { root ->
                root.measureAndLayoutForTest()
                find(root.semanticsOwner.unmergedRootSemanticsNode)
            }.takeIf { it.isNotEmpty() }?.let { nodes -> return w to nodes.filter { !it.boundsInWindow.isEmpty }.ifEmpty { nodes } }
        }
        throw AssertionError("no \"$what\" on screen: ${texts()}")
    }

    private fun hasText(node: SemanticsNode, text: String) =
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true

    /**
     * Taps the text (its last one on the topmost window with last): a Compose text's clickable
     * ancestor, or the clickable beside it (a label over a button, an icon above its label); else a
     * TextView's clickable ancestor.
     */
    protected fun click(text: String, last: Boolean = false) {
        val nodes = runCatching { find(text) { hasText(it, text) } }.getOrNull()
        if (nodes != null) clickNode(if (last) nodes.last() else nodes.first())
        else {
            fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            val view = windows().reversed().firstNotNullOfOrNull(::find) ?: throw AssertionError("no \"$text\" on screen: ${texts()}")
            generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            idle()
        }
    }

    protected fun clickDescription(description: String) =
        clickNode(find(description) { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }.first())

    protected fun clickNode(node: SemanticsNode) {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        val at = node.boundsInWindow.center
        val clickable = generateSequence(node) { it.parent }.firstNotNullOf { up ->
            if (SemanticsActions.OnClick in up.config) up
            else all(up).filter { SemanticsActions.OnClick in it.config }.minByOrNull { (it.boundsInWindow.center - at).getDistance() }
        }
        assertFalse("${node.config} is disabled", SemanticsProperties.Disabled in clickable.config)
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * Touches the text (its first one on the topmost window) as a finger does, at its centre or at
     * the point of it that at gives: for what reacts to the press itself (a picker field) or to
     * where the finger lands (a link inside a text).
     */
    protected fun tap(text: String, at: (SemanticsNode) -> Offset = { it.size.center.toOffset() }) {
        val (window, nodes) = findIn(text) { hasText(it, text) }
        val point = nodes.first().positionInWindow + at(nodes.first())
        val down = SystemClock.uptimeMillis()
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to down, MotionEvent.ACTION_UP to down + 50)) {
            val e = MotionEvent.obtain(down, time, action, point.x, point.y, 0)
            window.dispatchTouchEvent(e)
            e.recycle()
            idle(1)
        }
        idle()
    }

    /** Types into the field that holds the label (null: the only field on screen), as the keyboard does. */
    protected fun type(label: String?, value: String) {
        val fields = find("text field") { SemanticsActions.SetText in it.config }
        fun holds(n: SemanticsNode): Boolean = hasText(n, label!!) || n.children.any(::holds)
        val field = if (label == null) fields.single() else fields.single(::holds)
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle(20)
    }

    /** Drags the thumb of a swipe button labelled with the text from its start to its end. */
    protected fun swipe(text: String) {
        val (window, nodes) = findIn(text) { hasText(it, text) }
        val node = nodes.first()
        val track = generateSequence(node) { it.parent }.last { it.boundsInWindow.height <= node.boundsInWindow.height * 4 }.boundsInWindow
        val y = track.center.y
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, at: Long) {
            val e = MotionEvent.obtain(down, at, action, x, y, 0)
            window.dispatchTouchEvent(e)
            e.recycle()
            idle(1)
        }
        send(MotionEvent.ACTION_DOWN, track.left + 40f, down)
        for (i in 1..20) send(MotionEvent.ACTION_MOVE, track.left + 40f + (track.width - 40f) * i / 20, down + i * 16L)
        send(MotionEvent.ACTION_UP, track.right - 5f, down + 400L)
        idle()
    }
}
