/*
 * Keeps GPS fixes flowing while the service runs. onCreate starts one coroutine per event kind, so
 * start, stop, GPS requests, mode changes, track sending, forced saves and order-exchange events
 * all act on the same service state. onStartCommand promotes the service to the foreground, then
 * either shuts it down or calls startTracking. startTracking loads the settings, registers the GPS
 * listener and GNSS callback, and launches the send loop once. The companion's maps and counter
 * are shared with the order-exchange handler functions and outlive any one service instance.
 */
package com.zenvinia.mytaxidriver.track.presentation

import android.Manifest
import android.app.Notification
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.location.GnssStatus
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.diagnostics.domain.usecase.DiagnosticsUseCase
import com.zenvinia.mytaxidriver.old.api.json.KazanAddJsonResult
import com.zenvinia.mytaxidriver.old.api.json.TrackingSetting
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.GlobalData
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import com.zenvinia.mytaxidriver.order.domain.usecase.StatusOrderUseCase
import com.zenvinia.mytaxidriver.order.domain.usecase.UpdateOrderUseCase
import com.zenvinia.mytaxidriver.track.domain.usecase.CurrentTrackingSettingsUseCase
import com.zenvinia.mytaxidriver.track.domain.usecase.LocationUpdatesUseCase
import com.zenvinia.mytaxidriver.track.domain.usecase.SaveTrackLocationUseCase
import com.zenvinia.mytaxidriver.track.domain.usecase.SendNonSentLocationsUseCase
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Foreground service (location type) that records the device's GPS fixes into the tracking
 * database and sends the unsent ones over the socket. A start with the "shutdown" extra stops it.
 */
@AndroidEntryPoint(LifecycleService::class)
class TrackingService : Hilt_TrackingService() {

    /**
     * Hilt fills these fields inside super.onCreate(), so no code may use them before that call.
     */
    @Inject lateinit var currentTrackingSettingsUseCase: CurrentTrackingSettingsUseCase
    @Inject lateinit var locationUpdatesUseCase: LocationUpdatesUseCase
    @Inject lateinit var statusOrderUseCase: StatusOrderUseCase
    @Inject lateinit var saveTrackLocationUseCase: SaveTrackLocationUseCase
    @Inject lateinit var sendNonSentLocationsUseCase: SendNonSentLocationsUseCase
    @Inject lateinit var updateOrderUseCase: UpdateOrderUseCase
    @Inject lateinit var diagnosticsUseCase: DiagnosticsUseCase

    /** Satellites used in the last fix, as the GNSS status reports them. */
    var satelliteCount = 0
    /**
     * Null until startTracking or a tracking-mode change loads it; while null,
     * requestLocationUpdates asks for a fix every 10000 ms.
     */
    var trackingSetting: TrackingSetting? = null
    /**
     * Set before the send loop is launched and cleared by stopTracking, so repeated starts launch
     * one loop and a mode change re-registers GPS only while it is true.
     */
    var isSendLocationTaskRunning = false
    var sendLocationJob: Job? = null

    /**
     * Lazy, because the service context is not attached yet when property initializers run, so
     * getSystemService would fail there.
     */
    private val locationManager by lazy { getSystemService(LOCATION_SERVICE) as LocationManager }

    /**
     * Registered with the main looper, so these callbacks run on the main thread.
     */
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            // The callback returns at once; the save runs on IO inside lifecycleScope and is
            // cancelled with the service.
            lifecycleScope.launch(Dispatchers.IO) { saveLocation(location) }
        }

        // The moment GPS was switched off, read by the waiting timers; 0 while it is on.
        override fun onProviderDisabled(provider: String) {
            CommonPrefModel.SWITCHED_OFF_GPS_TIME = TimeUtil.currentTimeMillis()
        }

        override fun onProviderEnabled(provider: String) {
            CommonPrefModel.SWITCHED_OFF_GPS_TIME = 0
        }
    }

    private val gnssStatusCallback = object : GnssStatus.Callback() {
        override fun onSatelliteStatusChanged(status: GnssStatus) {
            // Counts only the satellites flagged as used in the fix: with 12 in view and 7 used,
            // satelliteCount becomes 7.
            satelliteCount = (0 until status.satelliteCount).count { status.usedInFix(it) }
        }
    }

    /**
     * Runs before any onStartCommand, so every subscription is in place before tracking starts.
     */
    override fun onCreate() {
        super.onCreate()
        lifecycleScope.launch { receiveStartTracking { startTracking() } }
        lifecycleScope.launch { receiveStopTracking { stopTracking() } }
        lifecycleScope.launch { receiveGpsRequest { requestLocationUpdates() } }
        lifecycleScope.launch {
            // A mode change always reloads the settings; while tracking is stopped it only stores
            // them.
            receiveTrackingModeChanged {
                trackingSetting = currentTrackingSettingsUseCase()
                if (isSendLocationTaskRunning) requestLocationUpdates()
            }
        }
        lifecycleScope.launch(Dispatchers.IO) { receiveSendTracks { sendNonSentLocationsUseCase() } }
        lifecycleScope.launch(Dispatchers.IO) {
            // Saves the copy that cloneWithCurrentTime makes of the last TrackLocation kept in
            // GlobalData; nothing is saved when GlobalData holds none.
            receiveForceLocationSave {
                (GlobalData.getInstance().get(C.TRACK_LOCATION) as? TrackLocation)
                    ?.cloneWithCurrentTime()?.let { saveTrackLocationUseCase(it) }
            }
        }
        lifecycleScope.launch(Dispatchers.IO) { receiveServerRequestsLogs { onServerRequestsLogs(this, it) } }
        lifecycleScope.launch {
            receiveOrderExchangeAdd { handleOrderExchangeAdd(it as Event.OrderExchangeAdd) }
        }
        lifecycleScope.launch {
            receiveOrderExchangeRemove { handleOrderExchangeRemove(it as Event.OrderExchangeRemove) }
        }
        lifecycleScope.launch {
            receiveOrderExchangeRemoveOnAcceptError {
                handleOrderExchangeRemoveOnAcceptError(it as Event.OrderExchangeRemoveOnAcceptError)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Every startForegroundService call must be answered with startForeground, the shutdown
        // one included.
        ServiceCompat.startForeground(
            this, NOTIFICATION_ID, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
        )
        // A null intent, as after a sticky restart, is not a shutdown and falls through to
        // startTracking.
        if (intent?.getBooleanExtra("shutdown", false) == true) {
            stopTracking()
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
            stopSelf()
            return START_NOT_STICKY
        }
        startTracking()
        // Sticky: if the process is killed, the system recreates the service and calls
        // onStartCommand with a null intent, which restarts tracking.
        return START_STICKY
    }

    override fun onDestroy() {
        // Unregisters the location listener and GNSS callback, which cancelling lifecycleScope in
        // super.onDestroy() would not do.
        stopTracking()
        super.onDestroy()
    }

    /**
     * Called on each start command and start event; settings reload and GPS re-registers every
     * time, while the send loop starts only when none runs.
     */
    private fun startTracking() {
        lifecycleScope.launch {
            trackingSetting = currentTrackingSettingsUseCase()
            requestLocationUpdates()
            if (!isSendLocationTaskRunning) {
                isSendLocationTaskRunning = true
                // Started only once assigned, since the loop ends when it finds no active job.
                sendLocationJob = lifecycleScope.launch(Dispatchers.IO, CoroutineStart.LAZY) {
                    sendLocationsInForeground()
                }
                sendLocationJob?.start()
            }
        }
    }

    /** The order driven with the client on board and its last fix. */
    private var lastDriving: Pair<Long, TrackLocation>? = null

    /**
     * The distance from the last fix goes onto the order driven with the client on board (type 3,
     * or 12 for a taximeter order), in town or in the countryside as the fix lies: the taximeter
     * prices it. It runs before the fix is handed on (saveLocation), so each price counts it.
     */
    internal suspend fun addDrivenDistance(location: TrackLocation) {
        // Only orders of type 3 or 12 take distance; any other current order, or none, counts as
        // no order.
        val order = MyTaxiDriver.order?.takeIf { it.type == 3 || it.type == 12 }
        // Distance is added only when the previous fix belonged to the same order: fixes A then B
        // on order 5 add the A–B distance, while the first fix on order 6 adds nothing.
        lastDriving?.takeIf { order != null && it.first == order.id }?.let { (_, last) ->
            val metres = location.distanceTo(last).toDouble()
            // The new fix's isCountrySide picks the bucket, so the whole step goes to one of them.
            if (location.isCountrySide) order!!.addRunningDistanceOutCity(metres) else order!!.addRunningDistanceInCity(metres)
            updateOrderUseCase(order)
        }
        // Remembers this fix for the next step, or clears it when no qualifying order is current,
        // so a later order starts from its own first fix.
        lastDriving = order?.let { it.id to location }
    }

    private fun stopTracking() {
        // Cleared first so a mode change arriving now does not register GPS again.
        isSendLocationTaskRunning = false
        sendLocationJob?.cancel()
        sendLocationJob = null
        locationManager.removeUpdates(locationListener)
        locationManager.unregisterGnssStatusCallback(gnssStatusCallback)
    }

    /**
     * Without fine-location permission this returns before removing anything, so an earlier
     * registration stays in place.
     */
    private fun requestLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) return
        locationManager.removeUpdates(locationListener)
        locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER,
            trackingSetting?.gpsRequestTime ?: 10000,
            0f,
            locationListener,
            Looper.getMainLooper()
        )
        locationManager.registerGnssStatusCallback(gnssStatusCallback, Handler(Looper.getMainLooper()))
    }

    private fun buildNotification(): Notification {
        // Runs on every start command; creating a channel that already exists only updates its
        // name, so the channel is not duplicated.
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(getString(R.string.app_name))
                .build()
        )
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.app_name))
            .setOngoing(true)
            .build()
    }

    companion object {
        private const val NOTIFICATION_ID = 1001
        private const val CHANNEL_ID = "tracking"

        /** Open kazan (order exchange) orders by order id, kept while the app runs. */
        val kazanOrderListMap: MutableMap<Long, KazanAddJsonResult> = ConcurrentHashMap()

        /** Last sequence number seen per kazan order id. */
        internal val sequenceListMap: MutableMap<Long, Long> = ConcurrentHashMap()

        /**
         * Written by the order-exchange handlers as the map's size; readers see it only through
         * kazanOrderCount.
         */
        internal val _orderCount = MutableStateFlow(0)
        val kazanOrderCount: StateFlow<Int> = _orderCount.asStateFlow()
    }
}
