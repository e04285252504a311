package com.zenvinia.mytaxidriver.track

import android.app.Application
import android.content.Intent
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.zenvinia.mytaxidriver.AppTest
import com.zenvinia.mytaxidriver.StartApp
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.api.LoaderListener
import com.zenvinia.mytaxidriver.old.api.json.StatusJsonResult
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.dataBase.TrackingDatabase
import com.zenvinia.mytaxidriver.old.manager.BaseManager
import com.zenvinia.mytaxidriver.track.presentation.TrackingService
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Test
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock

/** Going free and busy, location tracking and the websocket, from the app's start against the stand-in. */
class OnlineTest : AppTest() {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun driverGoesFreeOnTheMapTabAndIsMadeBusyWhenGpsIsOff() {
        val driver = start("998905550001")
        assertEquals(0, driver.jobStatus)

        click("Free")
        waitFor("free") { driver.jobStatus == 1 }
        assertTrue(MyTaxiDriver.isSendJob)
        assertTrue("PUT /v1/drivers/${driver.id}/job_status/" in backend.requests())

        // GPS switched off while free: back in the app, it is made busy.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor("busy") { driver.jobStatus == 0 }
        assertFalse(MyTaxiDriver.isSendJob)
        waitFor("GPS dialog") { ShadowDialog.getLatestDialog()?.let { StartApp.visibleTexts(it.window!!.decorView) }.orEmpty().contains("Turn on GPS to keep working") }
    }

    @Test
    fun driverGoesFreeWhenTheServersReplyHasNoTime() {
        val driver = start("998905550005")
        backend.noServerTime = true

        click("Free")
        waitFor("free") { driver.jobStatus == 1 && MyTaxiDriver.isSendJob }
    }

    @Test
    fun trackingServiceRecordsLocationsAndSendsThemOverTheSocket() {
        val driver = start("998905550002")
        val service = startTracking()

        // The phone sees satellites and gets a fix in Tashkent.
        gpsFix(41.3275, 69.2817)
        waitFor("track", 40) { driver.track.isNotEmpty() }
        val point = driver.track.last()
        assertEquals(41.3275, point.get("lat").asDouble, 1e-6)
        assertEquals(69.2817, point.get("lon").asDouble, 1e-6)
        assertTrue(backend.socketMessages(driver.id).any { it.contains("\"m\":\"driver-tracking\"") })

        // Inside the stand-in's geozone (Tashkent) the fix is not countryside.
        assertTrue("GET /v1/drivers/${driver.id}/geozone/" in backend.requests())
        val saved = runBlocking { TrackingDatabase.getInstance().trackDao().getCurrentLocation() }!!
        assertEquals(41.3275, saved.latitude, 1e-6)
        assertFalse(saved.isCountrySide)

        // The map tab moves the driver's car to the fix.
        val map = views(activity.window.decorView).filterIsInstance<MapView>().first()
        var target: LatLng? = null
        map.getMapAsync { target = it.cameraPosition.target }
        idle(10)
        assertEquals(41.3275, target!!.latitude, 1e-3)

        // Leaving the app stops the service.
        service.withIntent(Intent(app, TrackingService::class.java).putExtra("shutdown", true)).startCommand(0, 2)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    @Test
    fun fixesComingOftenerThanTheThrottleAreStillSavedEveryFewSeconds() {
        val driver = start("998905550005")
        startTracking()
        gpsFix(41.3275, 69.2817)
        waitFor("track", 40) { driver.track.isNotEmpty() }

        // Driving on with a fix every second and a half on the wall clock, each less than 3 s after
        // the one before; the phone's clock moves on by the app's longest fix interval (30 s).
        for (i in 1..6) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(30))
            idle(4)
            Thread.sleep(1_300)
            gpsFix(41.3275, 69.2817 + i * 0.0003)
        }
        waitFor("a later fix saved") {
            runBlocking { TrackingDatabase.getInstance().trackDao().getCurrentLocation() }!!.longitude > 69.2817 + 3.5 * 0.0003
        }
    }

    @Test
    fun blockedDriverIsRefusedOnTheMapTabAndSeesWhy() {
        val driver = start("998905550004") { blocked = true; blockReason = "Unpaid commission" }

        click("Free")
        waitFor("blocked") { "You are blocked" in texts() }
        assertEquals(0, driver.jobStatus)
        assertFalse(MyTaxiDriver.isSendJob)

        click("You are blocked")
        val texts = texts()
        assertTrue(texts.toString(), "Account blocked" in texts && "Unpaid commission" in texts)
        // The office opens in the maps, where the registration screen's office button opens it.
        click("Visit the office")
        assertEquals("geo:40.0000000,70.0000000", opened.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.dataString)
    }

    @Test
    fun socketHandsServerStatusToTheAppAndALost401SessionLogsOut() {
        val driver = start("998905550003")
        waitFor("socket") { MyTaxiDriver.isSocketConnected() == 2 }

        // The dispatcher makes the driver free: the app follows the pushed status.
        backend.changeJobStatus(driver, 1)
        waitFor("free") { MyTaxiDriver.isSendJob }
        assertEquals(true, MyTaxiDriver.settingViewModel["SEND_ME_JOB"]?.booleanValue())

        // The session ends on the server: the socket is closed, the app reconnects within 5 s,
        // is refused with 401 and logs out.
        backend.endSessions(driver)
        waitFor("logged out") { CommonPrefModel.accessToken.isBlank() }
        waitFor("logout") { "PUT /v1/drivers/${driver.id}/logout/" in backend.requests() }
    }

    @Test
    fun eachOfMoreThanAHundredWaitingSocketRequestsGetsItsReply() {
        start("998905550006")
        waitFor("socket") { MyTaxiDriver.isSocketConnected() == 2 }
        val answered = mutableSetOf<Int>()
        // The stand-in answers one message at a time: while it is held, all 101 wait for replies.
        synchronized(backend) {
            repeat(101) { i ->
                val request = JSONObject().put("m", "driver-tracking").put("lat", 41.3).put("lon", 69.2)
                BaseManager(app).load(request, StatusJsonResult::class.java, object : LoaderListener {
                    override fun onComplete(result: Any) { answered += i }
                    override fun onError(e: Exception) {}
                    override fun onRetry() {}
                })
            }
        }
        waitFor("every reply") { answered.size == 101 }
    }
}
