package com.zenvinia.mytaxidriver.order

import android.app.Activity
import android.app.Application
import android.app.KeyguardManager
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import backend.Backend
import backend.OrderFlow
import com.google.gson.JsonObject
import com.zenvinia.mytaxidriver.ProcessPerTest
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.SCREEN
import com.zenvinia.mytaxidriver.StartApp
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * The order flow from the home screen against the backend stand-in: an order offered over the
 * socket, accepted, and taken through arriving, on board, driving and finish; the stand-in's order
 * record follows each step.
 */
@RunWith(ProcessPerTest::class)
@Config(qualifiers = SCREEN)
class OrderFlowTest {

    private val backend = StartApp.backend
    private lateinit var activity: Activity

    /**
     * The socket of an earlier app start in this JVM is closed, as leaving the app closes it. The
     * host settings' debug switch sends the secondary host's calls (order status) to
     * debugBaseUrl, the stand-in, where no remote config names a secondary host.
     */
    @Before
    fun endEarlierRun() {
        CommonPrefModel.switchGander = true
        MyTaxiDriver.IS_EXIT_APP = true
        MyTaxiDriver.getWebSocket()?.closeBlocking()
        MyTaxiDriver.closeSocket()
    }

    @Test
    fun orderOfferedOverTheSocketIsShownAndAccepted() {
        val driver = start("998901110001")
        val id = offer(driver)

        val texts = texts()
        assertTrue(texts.toString(), "Accepted" in texts && "Skip" in texts && "Amir Temur avenue 15" in texts)
        click("Accepted")
        waitFor("accepted") { status(id) == OrderFlow.ACCEPTED }
        assertEquals(driver.id, order(id).get("driver_id").asLong)
        waitFor("arriving screen") { destination() == R.id.orderArrivedScreen }
    }

    @Test
    fun acceptedOrderIsRestoredOnTheArrivingScreenAndSwipedArrived() {
        val driver = backend.drivers["998901110002"] ?: backend.addDriver("998901110002", "Aziz", "Karimov")
        val id = backend.orderFlow.takenOrder(driver.id, OrderFlow.ACCEPTED)
        start(driver.phone)

        waitFor("arriving screen") { destination() == R.id.orderArrivedScreen && "I have arrived" in texts() }
        assertTrue(texts().toString(), "Amir Temur avenue 15" in texts())
        swipe("I have arrived")
        waitFor("arrived") { status(id) == OrderFlow.ARRIVED }
        waitFor("departure screen") { destination() == R.id.orderDepartureScreen }
    }

    @Test
    fun clientOnBoardStartsTheDrive() {
        val driver = backend.drivers["998901110003"] ?: backend.addDriver("998901110003", "Aziz", "Karimov")
        val id = backend.orderFlow.takenOrder(driver.id, OrderFlow.ARRIVED)
        start(driver.phone)

        waitFor("departure screen") { destination() == R.id.orderDepartureScreen && "Client is in the car" in texts() }
        swipe("Client is in the car")
        waitFor("on board") { status(id) == OrderFlow.ON_BOARD }
        waitFor("driving screen") { destination() == R.id.orderDrivingScreen }
    }

    @Test
    fun drivingShowsTheNewDestinationTheServerSends() {
        val driver = backend.drivers["998901110004"] ?: backend.addDriver("998901110004", "Aziz", "Karimov")
        val id = backend.orderFlow.takenOrder(driver.id, OrderFlow.ON_BOARD)
        start(driver.phone)

        waitFor("driving screen") { destination() == R.id.orderDrivingScreen && "Finish the order" in texts() }
        waitFor("socket") { backend.orderFlow.changeBPoint(id, driver.lat + 0.05, driver.lon + 0.05, "Tashkent City Mall") > 0 }
        waitFor("new destination") { "Tashkent City Mall" in texts() }
    }

    @Test
    fun finishedOrderIsPaidRatedAndTheDriverGoesBackToWork() {
        val driver = backend.drivers["998901110005"] ?: backend.addDriver("998901110005", "Aziz", "Karimov")
        val id = backend.orderFlow.takenOrder(driver.id, OrderFlow.ON_BOARD)
        start(driver.phone)

        waitFor("driving screen") { destination() == R.id.orderDrivingScreen && "Finish the order" in texts() }
        // Frames come at 60 Hz as the clock moves, as on a phone: the finish screen's endless
        // shimmer then does not move the clock on by itself.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        swipe("Finish the order")
        waitFor("finished") { status(id) == OrderFlow.FINISHED }
        waitFor("finish screen") { destination() == R.id.orderFinishScreen && "Ready" in texts() }
        assertTrue(order(id).toString(), order(id).get("price").asLong > 0)
        clickStar(5)
        click("Ready")
        waitFor("rating") { order(id).has("client_rating") }
        assertEquals(5, order(id).getAsJsonObject("client_rating").get("rate").asInt)
        waitFor("home screen") { destination() == R.id.mainFragment }
    }

    @Test
    fun orderCancelledByTheClientShowsItsSheetAndTheDriverIsBackHome() {
        val driver = backend.drivers["998901110008"] ?: backend.addDriver("998901110008", "Aziz", "Karimov")
        val id = backend.orderFlow.takenOrder(driver.id, OrderFlow.ACCEPTED)
        start(driver.phone)
        waitFor("arriving screen") { destination() == R.id.orderArrivedScreen }

        waitFor("socket") { backend.orderFlow.cancelByClient(id, "The client cancelled the order") > 0 }
        deliverStartedIntent("order cancel") { it.getBooleanExtra("order_cancel", false) }
        waitFor("cancel sheet") { "Cancel order" in texts() && "OK" in texts() }
        waitFor("push confirmed") { order(id).get("confirmed")?.toString()?.contains("client_cancel") == true }
        val ok = windows().last { it.isShown }.findViewById<View>(R.id.btn_ok)
        ok.performClick()
        waitFor("home screen") { destination() == R.id.mainFragment }
    }

    @Test
    fun exchangeOrdersAppearAndGoAndOneIsAccepted() {
        val driver = start("998901110007")
        click("Orders", last = true)
        val flow = backend.orderFlow
        val gone = flow.newOrder(driver.lat + 0.01, driver.lon, "Yunusobod 4", driver.lat + 0.03, driver.lon, "Chorsu bazaar")
            .get("order_id").asLong
        val taken = flow.newOrder(driver.lat + 0.004, driver.lon + 0.005, "Amir Temur avenue 15", driver.lat + 0.03, driver.lon + 0.04, "Chorsu bazaar")
            .get("order_id").asLong
        waitFor("socket") { flow.addKazanOrder(driver.id, gone) > 0 }
        flow.addKazanOrder(driver.id, taken)
        waitFor("exchange orders") { texts().containsAll(listOf("Yunusobod 4", "Amir Temur avenue 15")) }
        flow.removeKazanOrder(driver.id, gone)
        waitFor("order gone") { "Yunusobod 4" !in texts() }

        click("Amir Temur avenue 15")
        click("Accept the order before the timer ends")
        waitFor("accepted") { status(taken) == OrderFlow.ACCEPTED }
        assertEquals(driver.id, order(taken).get("driver_id").asLong)
        waitFor("arriving screen") { destination() == R.id.orderArrivedScreen }
    }

    // ---- helpers ----

    private fun start(phone: String): Backend.Driver {
        val driver = backend.drivers[phone] ?: backend.addDriver(phone, "Aziz", "Karimov")
        activity = StartApp.startApp(backend, phone)
        return driver
    }

    /** Offers a new order to the driver once the socket is open and hands MainActivity the intent the app started. */
    private fun offer(driver: Backend.Driver): Long {
        val o = backend.orderFlow.newOrder(driver.lat + 0.004, driver.lon + 0.005, "Amir Temur avenue 15",
            driver.lat + 0.03, driver.lon + 0.04, "Chorsu bazaar")
        val id = o.get("order_id").asLong
        // The phone lies locked: the order shows over the lock screen.
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        waitFor("socket") { backend.orderFlow.offerOrder(driver.id, id) > 0 }
        deliverStartedIntent("new order") { it.getStringExtra("push_new_order") == "new_order" }
        return id
    }

    /** The app starts MainActivity (singleTask) with an intent: the running one gets it in onNewIntent. */
    private fun deliverStartedIntent(what: String, match: (Intent) -> Boolean) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var intent: Intent? = null
        waitFor(what) {
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { if (match(it)) intent = it }
            intent != null
        }
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, intent)
        idle(40)
    }

    private fun order(id: Long): JsonObject = backend.orders[id]!!

    private fun status(id: Long) = order(id).get("status").asInt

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
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what; screen: ${texts()}")
            idle(1)
        }
        idle(10)
    }

    /** Every window the app shows (activity, dialogs, sheets), topmost last. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.toList()
    }

    private fun texts(): List<String> = windows().flatMap { StartApp.visibleTexts(it) }

    private fun composeRoots(v: View): List<ViewRootForTest> =
        (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } } ?: emptyList())

    private fun find(text: String, last: Boolean = false): Pair<View, SemanticsNode> {
        fun find(node: SemanticsNode): List<SemanticsNode> =
            (if (node.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true) listOf(node) else emptyList()) +
                node.children.flatMap(::find)
        windows().reversed().filter { it.isShown }.forEach { w ->
            composeRoots(w).forEach { root ->
                root.measureAndLayoutForTest()
                val found = find(root.semanticsOwner.unmergedRootSemanticsNode)
                if (found.isNotEmpty()) return w to if (last) found.last() else found.first()
            }
        }
        throw AssertionError("no \"$text\" on screen: ${texts()}")
    }

    /** Clicks the text's clickable ancestor, or the clickable that lies under it (a label drawn over a button). */
    private fun click(text: String, last: Boolean = false) {
        val node = find(text, last).second
        val clickable = generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
            ?: generateSequence(node) { it.parent }.firstNotNullOf { parent ->
                parent.children.firstOrNull { SemanticsActions.OnClick in it.config && it.boundsInWindow.contains(node.boundsInWindow.center) }
            }
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
        idle(40)
    }

    /** Clicks the n-th star of the rating bar. */
    private fun clickStar(n: Int) {
        fun stars(node: SemanticsNode): List<SemanticsNode> =
            (if (node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("stars") == true) listOf(node) else emptyList()) +
                node.children.flatMap(::stars)
        val star = windows().flatMap { composeRoots(it) }.flatMap { stars(it.semanticsOwner.unmergedRootSemanticsNode) }[n - 1]
        generateSequence(star) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle(20)
    }

    /** Drags the thumb of a swipe button labelled with the text from its start to its end. */
    private fun swipe(text: String) {
        val (window, node) = find(text)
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
        idle(40)
    }
}
