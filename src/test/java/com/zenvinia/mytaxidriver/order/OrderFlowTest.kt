package com.zenvinia.mytaxidriver.order

import android.app.Application
import android.app.KeyguardManager
import android.app.NotificationManager
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import backend.Backend
import backend.OrderFlow
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.zenvinia.mytaxidriver.AppTest
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.service.AppWidget
import com.zenvinia.mytaxidriver.old.service.SpeechService
import com.zenvinia.mytaxidriver.old.util.DateUtil
import com.zenvinia.mytaxidriver.track.presentation.TrackingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * The order flow from the home screen against the backend stand-in: an order offered over the
 * socket, accepted, and taken through arriving, on board, driving and finish; the stand-in's order
 * record follows each step.
 */
class OrderFlowTest : AppTest() {

    @Test
    fun orderOfferedIsAcceptedAndOnTheWayTheDriverReportsADelayNavigatesCallsAndCancels() {
        val driver = start("998901110001")
        val id = offer(driver)
        // The driver is 55 m short of the pickup: the stand-in's ETA is 7 s.
        val from = order(id).getAsJsonObject("from")
        startTracking()
        gpsFix(from.get("lat").asDouble - 0.0005, from.get("lon").asDouble)

        val texts = texts()
        assertTrue(texts.toString(), "Accepted" in texts && "Skip" in texts && "Amir Temur avenue 15" in texts)
        click("Accepted")
        waitFor("accepted") { status(id) == OrderFlow.ACCEPTED }
        assertEquals(driver.id, order(id).get("driver_id").asLong)
        waitFor("arriving screen") { destination() == R.id.orderArrivedScreen }
        waitFor("ETA") { texts().any { it.matches(Regex("00:0[1-7]")) } }

        // Late, the driver tells the stand-in why.
        waitFor("late") { "I have a problem" in texts() }
        click("I have a problem")
        click("Пробка")
        click("Send")
        waitFor("delay reason") { order(id).has("delays") }
        assertEquals("traffic_jam", order(id).getAsJsonArray("delays")[0].asJsonObject.get("reason").asString)

        // The first tap on Map has the driver pick a navigator; the next opens it.
        click("Map")
        click("Waze")
        click("Map")
        assertEquals("com.waze", opened.last().`package`)

        // The client's sheet: call, then cancel the order with a reason.
        click("Call")
        click("Call")
        assertEquals("tel:+998901112233", opened.last().dataString)
        click("Cancel order")
        click("Client asked to cancel")
        click("Cancel order")
        waitFor("cancelled") { status(id) == OrderFlow.CANCELLED }
        assertEquals(1, order(id).get("cancel_reason").asInt)
        waitFor("home screen") { destination() == R.id.mainFragment }
    }

    @Test
    fun offeredOrderSkippedByTheDriverIsSkippedOnTheServer() {
        val id = offer(start("998901110009"))

        click("Skip")
        waitFor("skipped") { status(id) == OrderFlow.SKIPPED }
        waitFor("sheet closed") { "Accepted" !in texts() }
    }

    @Test
    fun offeredOrderLeftToRunOutIsMissed() {
        backend.orderFlow.offerSeconds = 8
        val id = offer(start("998901110010"))

        // The countdown's seconds pass on the phone's wall clock too, which the sheet checks
        // when its bar has run down.
        Thread.sleep(8_000)
        waitFor("missed") { status(id) == OrderFlow.MISSED }
        waitFor("sheet closed") { "Accepted" !in texts() }
    }

    @Test
    fun aSecondOfferCutsOffTheFirstOnesSpokenAddressAndEachShowsItsNotification() {
        val driver = start("998901110030")
        CommonPrefModel.TTS = true
        val first = offer(driver)
        click("Skip")
        waitFor("sheet closed") { "Accepted" !in texts() }
        val second = offer(driver)

        // Both addresses go to the speech service; the second comes while the first is still spoken.
        val app = ApplicationProvider.getApplicationContext<Application>()
        val spoken = generateSequence { shadowOf(app).nextStartedService }.filter { it.component?.className == SpeechService::class.java.name }.toList()
        val speech = Robolectric.buildService(SpeechService::class.java).create().get()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        speech.onStartCommand(spoken[0], 0, 1)
        speech.onStartCommand(spoken[1], 0, 2)

        // The engine stops the first utterance, then ends the second.
        tts.utteranceProgressListener.onStop("$first", true)
        assertTrue(notificationTexts().toString(), notificationTexts().any { it.endsWith(": $first") })
        idle()
        assertTrue(notificationTexts().toString(), notificationTexts().any { it.endsWith(": $second") })
    }

    @Test
    fun offeredOrderWhoseAcceptCannotReachTheServerIsDroppedWithAConnectionErrorNotice() {
        offer(start("998901110023"))

        // The server is out of reach: the accept fails on the way.
        backend.stop()
        click("Accepted")
        waitFor("notice") { "Connection error. Check your internet and try again." in notificationTexts() }
        // The notice's channel sounds the app's own sound.
        val sound = activity.getSystemService(NotificationManager::class.java).getNotificationChannel(activity.getString(R.string.message_notification_channel_id)).sound
        assertEquals("$sound", "raw/cab_call", sound.lastPathSegment?.toIntOrNull()?.let { activity.resources.getResourceName(it).substringAfter(':') })
    }

    @Test
    fun acceptedOrderIsRestoredThenArrivedTheClientWaitedForNotifiedAndOnBoard() {
        val id = startWithOrder("998901110002", OrderFlow.ACCEPTED)
        val driver = backend.drivers["998901110002"]!!

        waitFor("arriving screen") { destination() == R.id.orderArrivedScreen && "I have arrived" in texts() }
        assertTrue(texts().toString(), "Amir Temur avenue 15" in texts())
        swipe("I have arrived")
        waitFor("arrived") { status(id) == OrderFlow.ARRIVED }
        waitFor("departure screen") { destination() == R.id.orderDepartureScreen && "Client is in the car" in texts() }

        // The waiting starts at the first fix by the pickup: five free minutes count down.
        startTracking()
        gpsFix(driver.lat + 0.004, driver.lon + 0.005, speed = 0f)
        waitFor("waiting") { "-04:58" in texts() }
        waitFor("socket") { backend.orderFlow.notifyClient(id, "Client notified") > 0 }
        waitFor("client notified") { "Client notified" in texts() }
        swipe("Client is in the car")
        waitFor("on board") { status(id) == OrderFlow.ON_BOARD }
        waitFor("driving screen") { destination() == R.id.orderDrivingScreen }
    }

    @Test
    fun noNegativeWaitingTimeIsSentWhileTheFreeWaitingRuns() {
        // 122 free seconds: two seconds into the waiting, the time past the free time is -120 s.
        backend.settings.getAsJsonArray("tariffs")[0].asJsonObject.addProperty("included_seconds", 122)
        val id = startWithOrder("998901110022", OrderFlow.ACCEPTED)
        val driver = backend.drivers["998901110022"]!!

        waitFor("arriving screen") { destination() == R.id.orderArrivedScreen && "I have arrived" in texts() }
        swipe("I have arrived")
        waitFor("departure screen") { destination() == R.id.orderDepartureScreen && "Client is in the car" in texts() }
        startTracking()
        gpsFix(driver.lat + 0.004, driver.lon + 0.005, speed = 0f)
        waitFor("waiting") { "-01:57" in texts() }
        val details = order(id).getAsJsonObject("order_details")
        assertTrue("$details", details == null || details.get("waiting_time").asLong >= 0)
    }

    @Test
    fun orderRestoredAtStartTakesTheServersStartTimeOverTimesLeftFromEarlierOrders() {
        // Start times an earlier order and chain order left on the phone.
        CommonPrefModel.ORDER_START_ARRIVE_TIME = 1_000L
        CommonPrefModel.CHAIN_ORDER_START_ARRIVE_TIME = 2_000L
        val id = startWithOrder("998901110021", OrderFlow.ACCEPTED)

        waitFor("arriving screen") { destination() == R.id.orderArrivedScreen }
        assertEquals(DateUtil.parseTime(order(id).get("accepted_time").asString), CommonPrefModel.ORDER_START_ARRIVE_TIME)
    }

    @Test
    fun drivenOrderIsPricedByTheTaximeterGetsANewDestinationIsPaidByCardRatedAndTheDriverGoesBackToWork() {
        val id = startWithOrder("998901110005", OrderFlow.ON_BOARD) { addProperty("payment", "card") }
        val (lat, lon) = backend.drivers["998901110005"]!!.run { lat to lon }

        waitFor("driving screen") { destination() == R.id.orderDrivingScreen && "Finish the order" in texts() }
        framesAt60Hz()
        // The taximeter: 9 000 covers 2 km, each further km in town costs 1 800.
        startTracking()
        gpsFix(lat, lon)
        fixLater()
        gpsFix(lat + 0.036, lon)
        // Each fix's price counts the kilometres up to that fix.
        waitFor("price of the latest fix") { "12,600 UZS" in texts() }
        fixLater()
        // Crawling in traffic (7 km/h), the waiting runs.
        gpsFix(lat + 0.036225, lon, speed = 2f)
        waitFor("price and waiting") { "12,600 UZS" in texts() && "Waiting" in texts() }
        // The client asks for the air conditioner: 200 a km.
        waitFor("socket") { backend.orderFlow.switchOnAirConditioner(id) > 0 }
        waitFor("air conditioner") { "Air conditioner" in texts() && "13,400 UZS" in texts() }
        waitFor("socket") { backend.orderFlow.changeBPoint(id, lat + 0.05, lon + 0.05, "Tashkent City Mall") > 0 }
        waitFor("new destination") { "Tashkent City Mall" in texts() }
        fixLater()
        gpsFix(lat + 0.03645, lon)
        waitFor("waiting over") { "Waiting" !in texts() }

        swipe("Finish the order")
        waitFor("finished") { status(id) == OrderFlow.FINISHED }
        waitFor("finish screen") { destination() == R.id.orderFinishScreen && "Ready" in texts() }
        assertEquals(13_500, order(id).get("price").asLong)
        waitFor("paid by card") { "Cashless" in texts() }
        // The fifth star of the rating bar.
        clickNode(find("stars") { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("stars") == true }[4])
        click("Ready")
        waitFor("rating") { order(id).has("client_rating") }
        assertEquals(5, order(id).getAsJsonObject("client_rating").get("rate").asInt)
        waitFor("home screen") { destination() == R.id.mainFragment }
    }

    @Test
    fun onAFixedPriceOrderTheDriverSwitchesTheWaitingOnAndOff() {
        startWithOrder("998901110014", OrderFlow.ON_BOARD) { addProperty("fixed_client_price", 15_000) }
        val driver = backend.drivers["998901110014"]!!

        waitFor("driving screen") { destination() == R.id.orderDrivingScreen }
        // The car stands: the driver may switch the waiting on.
        startTracking()
        gpsFix(driver.lat, driver.lon, speed = 0f)
        waitFor("waiting button") { "Waiting" in texts() }
        click("Waiting")
        val timer = Regex("00:0[1-9]")
        waitFor("waiting on") { "Waiting" !in texts() && texts().any(timer::matches) }
        click(texts().first(timer::matches))
        waitFor("waiting off") { "Waiting" in texts() }
    }

    @Test
    fun aFixedPriceStaysWhenTheClientMovesTheDestinationAFewMetres() {
        val id = startWithOrder("998901110019", OrderFlow.ON_BOARD) { addProperty("fixed_client_price", 15_000) }
        val driver = backend.drivers["998901110019"]!!
        val to = order(id).getAsJsonObject("to")
        val (lat, lon) = to.get("lat").asDouble + 0.0003 to to.get("lon").asDouble

        waitFor("driving screen") { destination() == R.id.orderDrivingScreen && "Finish the order" in texts() }
        // The server moves the destination about 33 m along the street.
        waitFor("socket") {
            backend.pushToDriver(driver.id, """{"mess_type": "update_b_point", "order_id": $id, "lat": $lat, "lon": $lon, "address": "Chorsu bazaar, gate 2"}""") > 0
        }
        waitFor("new destination") { "Chorsu bazaar, gate 2" in texts() }
        startTracking()
        gpsFix(lat, lon, speed = 0f)
        swipe("Finish the order")
        waitFor("finished") { status(id) == OrderFlow.FINISHED }
        assertTrue(order(id).toString(), order(id).getAsJsonObject("finish").get("used_fixed_price").asBoolean)
        assertEquals(15_000, order(id).get("price").asLong)
    }

    @Test
    fun theStopsOfAnOrderWithNoSingleDestinationHaveTheirPinOnTheDrivingMapOnceTheScreenTurns() {
        startWithOrder("998901110024", OrderFlow.ON_BOARD) {
            // Two stops and no single destination: the driving screen has no client location.
            val to = getAsJsonObject("to")
            add("route_points", JsonObject().apply { add("b", to); add("c", to.deepCopy().apply { addProperty("lat", to.get("lat").asDouble + 0.01) }) })
            add("to", JsonNull.INSTANCE)
        }
        val driver = backend.drivers["998901110024"]!!
        waitFor("driving screen") { destination() == R.id.orderDrivingScreen && "Finish the order" in texts() }
        startTracking()
        gpsFix(driver.lat, driver.lon)
        waitFor("price") { texts().any { it.endsWith(" UZS") } }

        // The screen is made again with the stops known: their markers take the pin.
        activity.recreate()
        idle()
        var style: Style? = null
        windows().flatMap(::views).filterIsInstance<MapView>().last().getMapAsync { style = it.style }
        idle()
        assertTrue("${style?.images?.keys}", style!!.images.containsKey("destination"))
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
        val (gone, taken) = exchangeOrders(driver)
        waitFor("exchange orders") { texts().containsAll(listOf("Yunusobod 4", "Amir Temur avenue 15")) }
        backend.orderFlow.removeKazanOrder(driver.id, gone)
        waitFor("order gone") { "Yunusobod 4" !in texts() }

        click("Amir Temur avenue 15")
        click("Accept the order before the timer ends")
        waitFor("accepted") { status(taken) == OrderFlow.ACCEPTED }
        assertEquals(driver.id, order(taken).get("driver_id").asLong)
        waitFor("arriving screen") { destination() == R.id.orderArrivedScreen }
    }

    @Test
    fun exchangeOrderWhoseAcceptIsRefusedLeavesTheOrdersCount() {
        val driver = start("998901110023")
        startTracking()
        click("Orders", last = true)
        val lost = exchangeOrders(driver).second
        waitFor("two exchange orders") { TrackingService.kazanOrderCount.value == 2 }

        // The server no longer offers it to this driver, so the accept is refused.
        order(lost).getAsJsonArray("kazan_to").remove(JsonPrimitive(driver.id))
        click("Amir Temur avenue 15")
        click("Accept the order before the timer ends")
        waitFor("one exchange order") { TrackingService.kazanOrderCount.value == 1 }
    }

    @Test
    fun chainOrdersAreTakenWhileDrivingOneGoesWhenItsClientCancelsTheNextFollowsTheFinish() {
        val active = startWithOrder("998901110013", OrderFlow.ON_BOARD)
        val driver = backend.drivers["998901110013"]!!
        framesAt60Hz()
        waitFor("driving screen") { destination() == R.id.orderDrivingScreen && "Chain orders" in texts() }

        // A switch the server refuses brings no notice of acceptance.
        driver.canAcceptChain = false
        click("Chain orders")
        waitFor("refused") { backend.requests().any { it.startsWith("PUT") && "chain-order-status" in it } }
        assertFalse(texts().toString(), "Request accepted" in texts())
        driver.canAcceptChain = true

        // The switch is answered with a notice.
        click("Chain orders")
        waitFor("chain orders on") { driver.chainSwitchedOn && "Request accepted" in texts() }
        val chain = offer(driver)
        click("Accepted")
        waitFor("chain accepted") { status(chain) == OrderFlow.ACCEPTED }
        waitFor("chain order waiting") { destination() == R.id.orderDrivingScreen && "The next order is waiting" in texts() }
        assertEquals(OrderFlow.ON_BOARD, status(active))

        waitFor("socket") { backend.orderFlow.cancelByClient(chain, "The client cancelled the order") > 0 }
        waitFor("chain order gone") { "The next order is waiting" !in texts() }
        assertEquals(R.id.orderDrivingScreen, destination())

        // The next chain order becomes the active one once the current order is finished.
        val next = offer(driver)
        click("Accepted")
        waitFor("chain order waiting") { status(next) == OrderFlow.ACCEPTED && "The next order is waiting" in texts() }
        swipe("Finish the order")
        waitFor("finished") { status(active) == OrderFlow.FINISHED }
        waitFor("finish screen") { destination() == R.id.orderFinishScreen && "Finish and go back to work" in texts() }
        assertTrue(texts().toString(), "Take cash from the client" in texts())
        click("Finish and go back to work")
        waitFor("chain order on its way") { destination() == R.id.orderArrivedScreen && "I have arrived" in texts() }
        swipe("I have arrived")
        waitFor("chain order arrived") { status(next) == OrderFlow.ARRIVED }
    }

    @Test
    fun cardThatCannotPaySwitchesTheOrderToCashAndShowsThePaymentTypeSheet() {
        val id = startWithOrder("998901110011", OrderFlow.ON_BOARD) {
            addProperty("payment", "card")
            addProperty("client_card_balance", 0)
            getAsJsonObject("client").addProperty("trusted", false)
        }
        waitFor("driving screen") { destination() == R.id.orderDrivingScreen }

        // The price is counted as the car moves: the first fix prices the order.
        startTracking()
        gpsFix(backend.drivers["998901110011"]!!.lat, backend.drivers["998901110011"]!!.lon)
        waitFor("cash") { order(id).get("payment").asString == "cash" }
        waitFor("payment type sheet") {
            (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("order_change_payment_type")?.isVisible == true &&
                "Payment type" in texts()
        }
    }

    @Test
    fun bubbleShowsWhileTheAppIsLeftWithAnActiveOrderAndOpensIt() {
        startWithOrder("998901110012", OrderFlow.ACCEPTED)
        waitFor("arriving screen") { destination() == R.id.orderArrivedScreen }

        // The driver leaves the app: MainActivity pauses and starts the bubble.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val start = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == AppWidget::class.java.name }
        val bubble = Robolectric.buildService(AppWidget::class.java, start).create().get()
        assertTrue(bubble.layoutView in windows())

        bubble.layoutView!!.findViewById<View>(R.id.toggle).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertFalse(bubble.layoutView in windows())
        assertTrue(shadowOf(bubble).isStoppedBySelf)
    }

    // ---- helpers ----

    /**
     * Starts the app for a driver who has an order taken on to the status (its record set up
     * first); returns the order's id.
     */
    private fun startWithOrder(phone: String, status: Int, setUp: JsonObject.() -> Unit = {}): Long {
        var id = 0L
        start(phone) { id = backend.orderFlow.takenOrder(this.id, status).also { order(it).setUp() } }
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
        // The sheet's countdown runs with the clock.
        framesAt60Hz()
        // The phone lies locked: the order shows over the lock screen.
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        waitFor("socket") { backend.orderFlow.offerOrder(driver.id, id) > 0 }
        waitFor("new order") { "Accepted" in texts() }
        return id
    }

    /** Two exchange orders offered to the driver, "Yunusobod 4" first, then "Amir Temur avenue 15". */
    private fun exchangeOrders(driver: Backend.Driver): Pair<Long, Long> {
        val flow = backend.orderFlow
        val first = flow.newOrder(driver.lat + 0.01, driver.lon, "Yunusobod 4", driver.lat + 0.03, driver.lon, "Chorsu bazaar")
            .get("order_id").asLong
        val second = flow.newOrder(driver.lat + 0.004, driver.lon + 0.005, "Amir Temur avenue 15", driver.lat + 0.03, driver.lon + 0.04, "Chorsu bazaar")
            .get("order_id").asLong
        waitFor("socket") { flow.addKazanOrder(driver.id, first) > 0 }
        flow.addKazanOrder(driver.id, second)
        return first to second
    }

    private fun order(id: Long): JsonObject = backend.orders[id]!!

    private fun status(id: Long) = order(id).get("status").asInt
}
