package com.zenvinia.mytaxidriver.order

import android.app.Application
import android.app.KeyguardManager
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.OrderFlow
import com.google.gson.JsonObject
import com.zenvinia.mytaxidriver.AppTest
import com.zenvinia.mytaxidriver.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The order flow from the home screen against the backend stand-in: an order offered over the
 * socket, accepted, and taken through arriving, on board, driving and finish; the stand-in's order
 * record follows each step.
 */
class OrderFlowTest : AppTest() {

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
        val id = startWithOrder("998901110002", OrderFlow.ACCEPTED)

        waitFor("arriving screen") { destination() == R.id.orderArrivedScreen && "I have arrived" in texts() }
        assertTrue(texts().toString(), "Amir Temur avenue 15" in texts())
        swipe("I have arrived")
        waitFor("arrived") { status(id) == OrderFlow.ARRIVED }
        waitFor("departure screen") { destination() == R.id.orderDepartureScreen }
    }

    @Test
    fun clientOnBoardStartsTheDrive() {
        val id = startWithOrder("998901110003", OrderFlow.ARRIVED)

        waitFor("departure screen") { destination() == R.id.orderDepartureScreen && "Client is in the car" in texts() }
        swipe("Client is in the car")
        waitFor("on board") { status(id) == OrderFlow.ON_BOARD }
        waitFor("driving screen") { destination() == R.id.orderDrivingScreen }
    }

    @Test
    fun drivingShowsTheNewDestinationTheServerSends() {
        val id = startWithOrder("998901110004", OrderFlow.ON_BOARD)
        val driver = backend.drivers["998901110004"]!!

        waitFor("driving screen") { destination() == R.id.orderDrivingScreen && "Finish the order" in texts() }
        waitFor("socket") { backend.orderFlow.changeBPoint(id, driver.lat + 0.05, driver.lon + 0.05, "Tashkent City Mall") > 0 }
        waitFor("new destination") { "Tashkent City Mall" in texts() }
    }

    @Test
    fun finishedOrderIsPaidRatedAndTheDriverGoesBackToWork() {
        val id = startWithOrder("998901110005", OrderFlow.ON_BOARD)

        waitFor("driving screen") { destination() == R.id.orderDrivingScreen && "Finish the order" in texts() }
        // Frames come at 60 Hz as the clock moves, as on a phone: the finish screen's endless
        // shimmer then does not move the clock on by itself.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        swipe("Finish the order")
        waitFor("finished") { status(id) == OrderFlow.FINISHED }
        waitFor("finish screen") { destination() == R.id.orderFinishScreen && "Ready" in texts() }
        assertTrue(order(id).toString(), order(id).get("price").asLong > 0)
        // The fifth star of the rating bar.
        clickNode(find("stars") { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("stars") == true }[4])
        click("Ready")
        waitFor("rating") { order(id).has("client_rating") }
        assertEquals(5, order(id).getAsJsonObject("client_rating").get("rate").asInt)
        waitFor("home screen") { destination() == R.id.mainFragment }
    }

    @Test
    fun orderCancelledByTheClientShowsItsSheetAndTheDriverIsBackHome() {
        val id = startWithOrder("998901110008", OrderFlow.ACCEPTED)
        waitFor("arriving screen") { destination() == R.id.orderArrivedScreen }

        // The app starts MainActivity (singleTask) with order_cancel: the one on screen gets it.
        waitFor("socket") { backend.orderFlow.cancelByClient(id, "The client cancelled the order") > 0 }
        waitFor("cancel sheet") { "Cancel order" in texts() && "OK" in texts() }
        waitFor("push confirmed") { order(id).get("confirmed")?.toString()?.contains("client_cancel") == true }
        windows().last().findViewById<View>(R.id.btn_ok).performClick()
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

    /** Starts the app for a driver who has an order taken on to the status; returns the order's id. */
    private fun startWithOrder(phone: String, status: Int): Long {
        var id = 0L
        start(phone) { id = backend.orderFlow.takenOrder(this.id, status) }
        return id
    }

    /**
     * Offers a new order to the driver once the socket is open; the app starts MainActivity
     * (singleTask) with it, and the one on screen shows it.
     */
    private fun offer(driver: Backend.Driver): Long {
        val o = backend.orderFlow.newOrder(driver.lat + 0.004, driver.lon + 0.005, "Amir Temur avenue 15",
            driver.lat + 0.03, driver.lon + 0.04, "Chorsu bazaar")
        val id = o.get("order_id").asLong
        // The phone lies locked: the order shows over the lock screen.
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        waitFor("socket") { backend.orderFlow.offerOrder(driver.id, id) > 0 }
        waitFor("new order") { "Accepted" in texts() }
        return id
    }

    private fun order(id: Long): JsonObject = backend.orders[id]!!

    private fun status(id: Long) = order(id).get("status").asInt
}
