package com.zenvinia.mytaxidriver.order

import backend.OrderFlow
import com.zenvinia.mytaxidriver.AppTest
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The taximeter order from the home screen's bottom sheet: the stand-in opens it where the driver
 * stands, the driving screen prices it by the kilometres and minutes, and the finish sends the price.
 */
class TaximeterTest : AppTest() {

    @Test
    fun taximeterOrderIsOpenedFromTheHomeSheetPricedAsTheCarDrivesAndFinishedBackHome() {
        val driver = start("998901190001")
        val (lat, lon) = driver.lat to driver.lon
        startTracking()
        gpsFix(lat, lon)

        click("Taximeter")
        click("Start the taximeter?")
        waitFor("driving screen") { destination() == R.id.orderDrivingScreen && "Finish the order" in texts() }
        val order = backend.orders.values.single { it.get("driver_id").asLong == driver.id }
        assertEquals(OrderFlow.ON_BOARD, order.get("status").asInt)
        assertEquals(lat, order.getAsJsonObject("from").get("lat").asDouble, 1e-6)
        assertTrue(CommonPrefModel.IS_BORDER_ORDER)
        framesAt60Hz()

        // The car moves off, then fixes 4 km apart: past the 2 included km, each km in town costs 1 800.
        fixLater()
        gpsFix(lat + 0.0002, lon)
        waitFor("price") { price() != null }
        val standing = price()!!
        fixLater()
        gpsFix(lat + 0.0362, lon)
        waitFor("price of 4 km") { price()!! >= standing + 3_600 }
        val driven = price()!!
        fixLater()
        gpsFix(lat + 0.0722, lon)
        waitFor("price of 8 km") { price()!! >= driven + 7_200 }

        swipe("Finish the order")
        waitFor("finished") { order.get("status").asInt == OrderFlow.FINISHED }
        waitFor("finish screen") { destination() == R.id.orderFinishScreen && "Ready" in texts() }
        // The finish sent the price shown: 8 km and the minutes driven at 500 each.
        val price = order.get("price").asLong
        assertTrue(texts().toString(), "$price uzs" in texts())
        assertTrue("$price", price >= 9_000 + 6 * 1_800 + 100)
        click("Ready")
        waitFor("home screen") { destination() == R.id.mainFragment }
        assertFalse(CommonPrefModel.IS_BORDER_ORDER)
    }

    @Test
    fun taximeterCancelledSendsNothingAndOneRefusedByTheStandInShowsWhyAndTheDriverStaysHome() {
        val driver = start("998901190002") { blocked = true }

        click("Taximeter")
        click("Cancel")
        assertFalse("Start the taximeter?" in texts())
        assertTrue(backend.requests().none { it.startsWith("POST /v1/orders/taximeter") })

        click("Taximeter")
        click("Start the taximeter?")
        waitFor("refusal shown") { "Водитель заблокирован" in texts() }
        assertTrue(backend.requests().any { it.startsWith("POST /v1/orders/taximeter") })
        assertEquals(R.id.mainFragment, destination())
        assertFalse(CommonPrefModel.HAS_ACTIVE_ORDER)
        assertTrue(backend.orders.values.none { it.get("driver_id").asLong == driver.id })
    }

    /** The price the driving screen shows. */
    private fun price(): Long? =
        texts().firstNotNullOfOrNull { Regex("([\\d,]+) UZS").matchEntire(it) }?.groupValues?.get(1)?.replace(",", "")?.toLong()
}
