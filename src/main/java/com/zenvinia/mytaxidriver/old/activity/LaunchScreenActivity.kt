/*
 * Runs the driver app's launch screen. It plays a themed Lottie animation, then a stepped progress
 * bar, and when the bar reaches 1 it hands off to MainActivity and schedules the tracking service.
 * While the animation plays, onCreate starts the startup loads: remote config, FCM token, sunrise
 * and sunset times, tariffs, and geo zones or active orders. A broadcast receiver follows
 * connection status; the first status of 2 loads general settings and error codes, and each load
 * that finishes shortens progressDelay so the bar moves faster. The active-orders response either
 * marks the driver busy or rebuilds up to two orders before connectSocket runs.
 */
package com.zenvinia.mytaxidriver.old.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator
import com.luckycatlabs.sunrisesunset.dto.Location as SunLoc
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.HandleWindowColors
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.api.json.GeneralSettings
import com.zenvinia.mytaxidriver.old.api.json.TrackingSetting
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.model.network.activeOrders.ActiveOrderResponse
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.dialog.Alert
import com.zenvinia.mytaxidriver.old.dialog.AlertDialogFragment
import com.zenvinia.mytaxidriver.old.logger.Logger
import com.zenvinia.mytaxidriver.old.model.Client
import com.zenvinia.mytaxidriver.old.presentation.activeOrders.ActiveOrderViewModel
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.extensions.liveDataObserver
import com.zenvinia.mytaxidriver.old.presentation.fcm.FcmTokenViewModel
import com.zenvinia.mytaxidriver.old.presentation.generalSettings.ErrorCodesViewModel
import com.zenvinia.mytaxidriver.old.presentation.generalSettings.GeneralSettingsViewModel
import com.zenvinia.mytaxidriver.old.presentation.geozone.GeoZoneViewModel
import com.zenvinia.mytaxidriver.old.presentation.jobStatus.JobStatusViewModel
import com.zenvinia.mytaxidriver.old.presentation.order.OrderDBViewModel
import com.zenvinia.mytaxidriver.old.presentation.socketConfigs.ConfigViewModel
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.DateUtil
import com.zenvinia.mytaxidriver.old.util.GlobalData
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import com.zenvinia.mytaxidriver.old.util.Utility
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.permissions.utils.PermissionPermittedChecker
import com.zenvinia.mytaxidriver.tariff.presentation.TariffOrderViewModel
import com.zenvinia.mytaxidriver.tariff.presentation.TariffsViewModel
import com.zenvinia.mytaxidriver.track.presentation.TrackingService
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.delay
import org.joda.time.DateTime
import org.joda.time.Seconds

/**
 * The splash flow runs only once per process; MyTaxiDriver.IS_LAUNCHED, set in startMainActivity,
 * sends later launches straight to MainActivity.
 */
class LaunchScreenActivity : BaseActivity() {
    /**
     * Last status value from the connection broadcast; 2 is the value the receiver treats as
     * connected, and it also stops initReceiver from creating a new receiver.
     */
    private var connected = 0
    /**
     * Keeps initSettings to a single call per activity instance, so its LiveData observers are
     * never added twice.
     */
    private var isSettingsInited = false
    /**
     * Created in initReceiver, registered at the end of onCreate, and unregistered in both
     * startMainActivity and onDestroy.
     */
    private var handshakeReceiver: BroadcastReceiver? = null

    /**
     * Each view model below is fetched from ViewModelProvider(this) on first access, so it is
     * scoped to this activity.
     */
    private val viewModel: OrderDBViewModel by lazyNotThreadSafe {
        ViewModelProvider(this).get(OrderDBViewModel::class.java)
    }
    private val tariffDBViewModel: TariffOrderViewModel by lazyNotThreadSafe {
        ViewModelProvider(this).get(TariffOrderViewModel::class.java)
    }
    private val generalSettingsViewModel: GeneralSettingsViewModel by lazyNotThreadSafe {
        ViewModelProvider(this).get(GeneralSettingsViewModel::class.java)
    }

    private val viewModelErrorCodes: ErrorCodesViewModel by lazyNotThreadSafe {
        ViewModelProvider(this).get(ErrorCodesViewModel::class.java)
    }
    private val fcmTokenViewModel: FcmTokenViewModel by lazyNotThreadSafe {
        ViewModelProvider(this).get(FcmTokenViewModel::class.java)
    }
    private val viewModelOrderActive: ActiveOrderViewModel by lazyNotThreadSafe {
        ViewModelProvider(this).get(ActiveOrderViewModel::class.java)
    }

    private val viewModelTariff: TariffsViewModel by lazyNotThreadSafe {
        ViewModelProvider(this).get(TariffsViewModel::class.java)
    }

    /**
     * Main-thread handler that owns the pending restart runnable; the receiver removes it before
     * posting again, so at most one restart is queued.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Posted 3000 ms after any status other than 2; a status of 2 that arrives within those 3
     * seconds cancels it.
     */
    private val runnable = Runnable {
        sendBroadcast(Intent(C.RESTART_SERVICE))
    }

    private val jobStatusViewModel: JobStatusViewModel by lazyNotThreadSafe {
        ViewModelProvider(this).get(JobStatusViewModel::class.java)
    }
    private val configViewModel: ConfigViewModel by lazyNotThreadSafe {
        ViewModelProvider(this).get(ConfigViewModel::class.java)
    }
    private val geoZoneViewModel: GeoZoneViewModel by lazyNotThreadSafe {
        ViewModelProvider(this).get(GeoZoneViewModel::class.java)
    }
    /**
     * Milliseconds between progress-bar steps; initSettings subtracts 500 as settings and error
     * codes arrive, e.g. 1000 → 500 → 0.
     */
    private var progressDelay = 1000L

    /**
     * Starts loading and the splash UI together; the main activity only opens once the progress
     * bar fills.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        Firebase.analytics.logEvent("d_view_launcher_page", Bundle())
        // Clears locations that were never sent before a new tracking session starts.
        trackViewModel.deleteNonSentLocations()

        // The flag is set in startMainActivity. A relaunch in the same process skips the splash,
        // and initReceiver is then never called. handshakeReceiver stays null, so the
        // registration below is skipped.
        if (MyTaxiDriver.IS_LAUNCHED) {
            startMainActivity()
        } else {
            // Colors come from CommonPrefModel.APP_THEME_LIGHT, which chooses both the window
            // colors and the Lottie file.
            setContent {
                DriverAppTheme {
                    HandleWindowColors(!CommonPrefModel.APP_THEME_LIGHT)
                    val isPlaying by remember {
                        mutableStateOf(true)
                    }
                    val composition by rememberLottieComposition(
                        spec = LottieCompositionSpec.RawRes(
                            if (CommonPrefModel.APP_THEME_LIGHT) {
                                R.raw.launcher_light_lottie
                            } else
                                R.raw.launcher_dark_lottie
                        )
                    )
                    val progress by animateLottieCompositionAsState(
                        composition = composition,
                        isPlaying = isPlaying,
                        restartOnPlay = false,
                        speed = 1f
                    )

                    // The bar starts at 0.1 and each step adds 0.2: 0.3, 0.5, 0.7, 0.9, then about
                    // 1.1, which is five steps before the ≥ 1 check passes.
                    var progressBarProgress by remember { mutableStateOf(0.1f) }

                    // Each new target animates over 1000 ms after a 200 ms delay, so the bar
                    // glides between the 0.2 steps.
                    val animatedProgress by animateFloatAsState(
                        targetValue = progressBarProgress,
                        animationSpec = tween(1000, 200),
                        label = ""
                    )


                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        LottieAnimation(
                            composition,
                            progress = { progress },
                            modifier = Modifier.background(Color.Transparent),
                            maintainOriginalImageBounds = true
                        )
                        // The bar and both effects exist only after the Lottie animation reaches
                        // its last frame, so loading time is counted only from then.
                        if (progress == 1f) {
                            LinearProgressIndicator(
                                progress = {
                                    animatedProgress
                                },
                                modifier = Modifier
                                    .height(8.dp)
                                    .width(196.dp),
                                color = Color(0xFFFFE55B), // Progress color
                                trackColor = AppTheme.colorScheme.backgroundSecondary,
                                strokeCap = StrokeCap.Round
                            )
                            // Keyed on the value it changes, this effect restarts after every
                            // increment, so each launch does one delay and one step; a
                            // progressDelay of zero or less makes delay return at once.
                            LaunchedEffect(progressBarProgress) {
                                while (progressBarProgress < 1f) {
                                    delay(progressDelay)
                                    progressBarProgress += 0.2f
                                }
                            }
                            // Runs on every progress change, but only the change that reaches 1 or
                            // more starts the main activity.
                            LaunchedEffect(progressBarProgress) {
                                if (progressBarProgress >= 1f) {
                                    startMainActivity()
                                }
                            }
                        }
                    }
                }
            }

            // Observers are attached before the requests that feed them are sent.
            observeDriverBusyResponse()
            configViewModel.loadRemoteConfigParameters()
            initReceiver()
            updateFcmToken()
            updateDataAndCalculateSunriseSunset()
            getTariffList()

            // A saved, non-empty geo JSON file lets active orders load at once; otherwise
            // loadGeoJson downloads geo zones first and loads orders when that succeeds.
            val file = File(filesDir, C.GEOJSON_NAME)
            if (file.exists() && file.length() != 0L) {
                viewModelOrderActive.getActiveOrders()
            } else {
                loadGeoJson()
            }
        }

        try {
            // handshakeReceiver is null on the IS_LAUNCHED path, so nothing is registered there;
            // the exported flag is off, so only broadcasts from this app reach it.
            val filter = IntentFilter("com.zenvinia.mytaxidriver.old.connection_changed")
            handshakeReceiver?.let {
                ContextCompat.registerReceiver(
                    this,
                    it,
                    filter,
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            }
            // Sent after registration, so any connection_changed broadcast that follows already
            // finds the receiver registered.
            sendBroadcast(Intent(C.IS_CONNECTED))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Stores the total tariff count and two lists of enabled tariff ids built from the tariff
     * response, then asks for the list.
     */
    private fun getTariffList() {
        liveDataObserver(viewModelTariff.tariffListLiveData, this) {
            CommonPrefModel.tariffsSize = it.size
            hideProgress()

            // For enabled ids 3 and 7 this builds "[3,7]" and "3,7"; with none enabled it stores
            // "[]" and an empty string.
            var tariffEnabledIds = "["
            var tariffEnabledIdList = ""

            // Only tariffs with isEnabled equal to 1 go into the id strings, while tariffsSize
            // above counts every tariff.
            it.filter {
                return@filter it.isEnabled == 1
            }.forEach {
                // The bracketed string ends with "[" only before the first id, so the comma goes
                // in from the second id on.
                if (!tariffEnabledIds.endsWith("[")) {
                    tariffEnabledIds += ","
                }
                if (tariffEnabledIdList.isNotBlank()) {
                    tariffEnabledIdList += ","
                }
                tariffEnabledIds += it.id
                tariffEnabledIdList += it.id
            }

            tariffEnabledIds += "]"
            CommonPrefModel.tariffEnabledIds = tariffEnabledIds
            CommonPrefModel.tariffEnabledIdList = tariffEnabledIdList

        }

        // A tariff load error only shows an alert; no retry is offered here.
        liveDataObserver(viewModelTariff.errorLiveData, this) {
            hideProgress()
            showAlert(Alert(it))
        }

        viewModelTariff.getTariffList()
    }

    /**
     * Sends the stored push token only when it is not yet marked as sent and is not empty;
     * initSettings calls it again after syncing the sent flag with the server.
     */
    private fun updateFcmToken() {
        if (!CommonPrefModel.isFcmTokenSent) {
            val token = CommonPrefModel.FCM_PUSH_TOKEN
            if (!TextUtils.isEmpty(token))
                fcmTokenViewModel.updatePushToken(token)
        }
    }

    /**
     * The network check runs only when GPS is on, so each resume shows at most one of the two
     * alerts.
     */
    override fun onResume() {
        super.onResume()
        if (checkLocationProviders()) {
            checkInternetConnection()
        }
    }

    /**
     * Only the GPS provider is checked; the network location provider is not taken into account.
     */
    private fun checkLocationProviders(): Boolean {
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            AlertDialogFragment().show(Alert(Alert.GPS_DISABLED))
            return false
        }
        return true
    }

    private fun checkInternetConnection() {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network counts as disconnected.
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        val isConnected: Boolean = activeNetwork?.isConnected == true
        if (!isConnected) {
            showAlert(Alert(Alert.CHECK_NETWORK_SETTINGS))
        }
    }

    
    /**
     * Reached from the finished progress bar or, when the app is already launched, straight from
     * onCreate.
     */
    fun startMainActivity() {
        Firebase.analytics.setUserId(CommonPrefModel.driverId.toString())
        Firebase.crashlytics.setUserId(CommonPrefModel.driverId.toString())
        // Android throws IllegalArgumentException for a receiver that is not registered, which
        // happens when onCreate took the IS_LAUNCHED path.
        try {
            unregisterReceiver(handshakeReceiver)
        } catch (ignore: IllegalArgumentException) { }

        // Set before startTrackingService, which returns early unless this flag is true.
        MyTaxiDriver.IS_LAUNCHED = true
        
        // then is FIREBASE_EVENT_TIME minutes before now, so the logged seconds are that value
        // times 60, e.g. 3 minutes gives 180, and toStandardMinutes stores 3 back.
        val now = DateTime.now()
        val then = now.minusMinutes(CommonPrefModel.FIREBASE_EVENT_TIME)
        val difference = Seconds.secondsBetween(then, now)
        val bundle = Bundle()
        bundle.putInt("time", difference.seconds)
        Firebase.analytics.logEvent("d_exit_view_launcher_page", bundle)

        CommonPrefModel.FIREBASE_EVENT_TIME = difference.toStandardMinutes().minutes
        // finish() does not end this method, so the tracking service is still scheduled after the
        // activity closes.
        startMainActivityThenFinish()
        if (PermissionPermittedChecker.checkLocationPermissionIsGiven()) {
            startTrackingService()
        }
    }

    /**
     * Marks the intent with from_launcher so MainActivity can tell it came from the splash screen.
     */
    private fun startMainActivityThenFinish() {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("from_launcher", true)
        startActivity(intent)
        finish()
    }

    /**
     * Clears the exit flag before the interval timer starts; MyTaxiDriver.context must already be
     * set, or the !! throws.
     */
    private fun connectSocket() {
        MyTaxiDriver.IS_EXIT_APP = false
        MyTaxiDriver.startIntervalTimer(MyTaxiDriver.context!!)

    }

    /**
     * Called once, on the first connected status. It requests general settings and then error
     * codes, and each step offers a retry alert if it fails.
     */
    private fun initSettings() {
        liveDataObserver(generalSettingsViewModel.responseLiveData, this) { genSettings ->
            sendEvent(Event.Connected)
            // initReceiver set this flag to false, so it reads true only after general settings
            // arrive.
            GlobalData.getInstance().putBoolean("settingsInited", true)

            this.fixedPriceRecalculateAndEnergyColors(genSettings)

            // The tracking settings go both to GlobalData for in-memory use and to the settings
            // table as JSON.
            val trackingSettings = genSettings.trackingSettings
            if (trackingSettings != null) {
                GlobalData.getInstance().put("TRACKING_SETTINGS", trackingSettings)
                settingViewModel.save(
                    Setting("TRACKING_SETTINGS", trackingSettings.toJson())
                )
                // A token already marked as sent is checked against the server's fcmTokenExists;
                // if the server lacks it, the flag turns false and the token is sent again.
                if (CommonPrefModel.isFcmTokenSent)
                    CommonPrefModel.isFcmTokenSent = genSettings.fcmTokenExists
                if (!CommonPrefModel.isFcmTokenSent) {
                    this@LaunchScreenActivity.updateFcmToken()
                }
            }
            // Error codes are downloaded once and then cached; when they are already cached, the
            // bar's step delay is cut by 500 ms right away.
            if (!CommonPrefModel.IS_ERROR_CODES_DOWNLOADED) {
                viewModelErrorCodes.getErrorCodes()
            } else {
                progressDelay -= 500
            }
        }

        // The alert's callback repeats the general settings request, so a failure can be retried
        // without leaving the screen.
        liveDataObserver(generalSettingsViewModel.errorLiveData, this) {
            showAlert(Alert(it, true) { _, _ ->
                generalSettingsViewModel.generalSettings()
            })
        }

        generalSettingsViewModel.generalSettings()

        // The body is saved and marked as downloaded only when it is non-blank; a null or blank
        // body leaves the flag false so the next launch tries again.
        liveDataObserver(viewModelErrorCodes.responseLiveData, this) {
            val resultString: String? = it.body()?.string()
            if (resultString != null) {
                if (resultString.isNotBlank()) {
                    settingViewModel.save(Setting("ERROR_CODES_JSON", resultString))
                    CommonPrefModel.IS_ERROR_CODES_DOWNLOADED = true
                }
            }
            // Runs on every error-code response, even an empty one, so the splash moves faster
            // once the download round finishes.
            progressDelay -= 500
        }


        liveDataObserver(viewModelErrorCodes.errorLiveData, this) {
            showAlert(Alert(it, true) { _, _ ->
                viewModelErrorCodes.getErrorCodes()
            })
        }
    }

    /**
     * Copies the energy thresholds and the fixed-price recalculation amount into preferences. Each
     * value has its own try block, so a conversion that throws skips only that value.
     */
    private fun fixedPriceRecalculateAndEnergyColors(genSettings: GeneralSettings?) {
        try {
            genSettings?.energyYellowThreshold?.let {
                CommonPrefModel.ENERGY_YELLOW = it.toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            genSettings?.energyGreenThreshold?.let {
                CommonPrefModel.ENERGY_GREEN = it.toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

//          Get recalculate fixed price amount in UZS
        try {
            genSettings?.fixedPriceRecalculate?.let {
                CommonPrefModel.FIXED_PRICE_RECALCULATE_UZS = it.toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Creates the connection receiver and sets up the active-order observers that decide between
     * marking the driver busy, restoring orders or connecting straight away.
     */
    private fun initReceiver() {
        GlobalData.getInstance().putBoolean("settingsInited", false)
        // The receiver is created only once, and not after a connected status has already been
        // seen.
        if (handshakeReceiver == null && connected != 2) {
            handshakeReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // A missing extra reads as 0, which the branch below handles as a disconnect.
                    connected = intent.getIntExtra("status", 0)
                    // Any pending restart is cancelled first, so only the newest status can
                    // schedule one; e.g. status 0 then status 2 one second later means no restart
                    // is sent.
                    handler.removeCallbacks(runnable)
                    // On status 0 the disconnect time is taken from the LAST_CONNECTION_MILLS
                    // extra, or from now if it is missing, and a restart is scheduled for 3000 ms
                    // later.
                    if (connected == 0) {
                        GlobalData.getInstance()
                            .put(
                                C.LAST_DISCONNECTION_MILLS,
                                intent.getLongExtra(
                                    C.LAST_CONNECTION_MILLS,
                                    System.currentTimeMillis()
                                )
                            )
                        handler.postDelayed(runnable, 3000)
                    } else if (connected == 2) {
                        GlobalData.getInstance().put(
                            C.LAST_CONNECTION_MILLS,
                            intent.getLongExtra(
                                C.LAST_CONNECTION_MILLS,
                                System.currentTimeMillis()
                            )
                        )
                        // Only the first connected status calls initSettings, so the observers
                        // are registered once.
                        if (!isSettingsInited) {
                            isSettingsInited = true
                            initSettings()
                        }
                    } else {
                        handler.postDelayed(runnable, 3000)
                    }
                }
            }
        }

        // Retrying shows progress and asks for the active-order list again.
        liveDataObserver(viewModelOrderActive.errorLiveData, this) {
            showAlert(Alert(it) { _, _ ->
                showProgress()
                viewModelOrderActive.getActiveOrders()
            })
        }

        liveDataObserver(viewModelOrderActive.responseLiveData, this) {
            // No active orders on the server: all order flags and ids are cleared locally, the
            // driver is marked busy, and the socket connects.
            if (it.isEmpty()) {
                CommonPrefModel.HAS_CHAIN_ORDER = false
                CommonPrefModel.HAS_ACTIVE_ORDER = false
                CommonPrefModel.CHAIN_ORDER_ID = 0
                CommonPrefModel.ACTIVE_ORDER_ID = 0
                CommonPrefModel.IS_BORDER_ORDER = false
                doBusyDriver()
                connectSocket()
            } else {
                // The flags are reset, and the loop below sets them back only for stored ids the
                // server still lists; the stored ids are kept.
                CommonPrefModel.HAS_CHAIN_ORDER = false
                CommonPrefModel.HAS_ACTIVE_ORDER = false
                CommonPrefModel.IS_BORDER_ORDER = false

                // Set to true here, but observeDriverBusyResponse sets it back to false once a
                // job-status response arrives.
                MyTaxiDriver.isSendJob = true
                // E.g. stored ACTIVE_ORDER_ID 10 and CHAIN_ORDER_ID 11 with the server listing
                // only 11 leaves HAS_CHAIN_ORDER true and HAS_ACTIVE_ORDER false.
                for (orderIds: ActiveOrderResponse in it) {
                    if (orderIds.orderId == CommonPrefModel.ACTIVE_ORDER_ID)
                        CommonPrefModel.HAS_ACTIVE_ORDER = true
                    if (orderIds.orderId == CommonPrefModel.CHAIN_ORDER_ID)
                        CommonPrefModel.HAS_CHAIN_ORDER = true
                }

                // When only the chained order is still live, it is promoted to the active order.
                if (CommonPrefModel.HAS_CHAIN_ORDER && CommonPrefModel.HAS_ACTIVE_ORDER.not()) {
                    Utility.doChainConvertToActiveOrder(trackViewModel)
                }

                // This reads the flags after any chain conversion; when neither stored id matched,
                // the server's orders are rebuilt from scratch.
                if (CommonPrefModel.HAS_ACTIVE_ORDER.not() && CommonPrefModel.HAS_CHAIN_ORDER.not()) {
                    restoreOrderActive(it)
                } else {
                    connectSocket()
                }
            }
        }
    }

    /**
     * Rebuilds local orders from the server, starting with orders[0]; a second order, if there is
     * one, is fetched next and becomes the chained order.
     */
    private fun restoreOrderActive(orders: List<ActiveOrderResponse>) {
        // Makes sure only one follow-up request is sent: with two or more orders, the first
        // response fetches orders[1] and the second response connects the socket; any third order
        // is never fetched.
        var restoredCount = 0
        liveDataObserver(viewModelOrderActive.responseOrderActiveLiveData, this) {
            Logger.appendLog("order restored")
            if (it != null) {
                // A response without a job, or a job without startTime, throws here through the !!
                // operators.
                val job = it.job!!
                var order = Order(job)
                order.client = it.client
                order.payment = it.payment
                order.takeTime = it.job?.startTime
                order.arrivedTime = DateUtil.parseTime(it.job?.startTime!!)
                order.routePoints = it.routePoints
                order.promoInfo = it.promoInfo
                order.clientBonus = it.clientBonus
                order.fixedPriceUnits = it.fixedPriceUnits
                // The server's air-conditioner data is copied only when there are no fixed-price
                // units or their air-conditioner amount is 0.
                if (it.fixedPriceUnits == null || it.fixedPriceUnits?.airConditionerAmount == 0L) {
                    order.airConditioner = it.airConditioner
                }
                order.fixedClientPrice = it.fixedClientPrice
                order.predictedPrice = it.predictedPrice
                order.usedFixedPrice = it.fixedClientPrice != null
                order.description = it.job?.description
                // Restore the air conditioner switch state
                if (order.airConditioner != null && order.airConditioner!!.isEnabled) {
                    // An enabled air conditioner with a positive fixed-price amount is switched on
                    // as priced; any other enabled case is switched on as manual.
                    if (order.fixedPriceUnits != null && order.fixedPriceUnits?.airConditionerAmount!! > 0) {
                        order.isSwitchONAirConditioner = true
                    } else {
                        order.isSwitchONManuallyAirConditioner = true
                    }
                }
                if (it.activeOrderRequest != null) {
                    order.pickupWaitingTime = it.activeOrderRequest!!.pickupWaitingTime
                    order.waitingTime = it.activeOrderRequest!!.waitingTime
                    // In-city distance is the total minus the countryside part, e.g. 12000 total
                    // and 3000 countryside give 9000 in city and 3000 outside.
                    order.runningDistanceInCity =
                        (it.activeOrderRequest!!.drivingDistance - it.activeOrderRequest!!.countrySideDistance).toDouble()
                    order.runningDistanceOutCity = it.activeOrderRequest!!.countrySideDistance.toDouble()
                    order.usedFixedPrice = it.activeOrderRequest!!.usedFixedPrice
                }

                // For orderFrom 4 the order type, tariff name and client are replaced with a
                // placeholder built from the taximeter string, and IS_BORDER_ORDER is set.
                if (it.orderFrom == 4) {
                    order.type = Order.DRIVING_BORDER
                    order.tariffName = getString(R.string.taksometr)
                    order.client = Client(order.tariffName!!, "", false, "", "")
                    CommonPrefModel.IS_BORDER_ORDER = true
                }

                // The tariff is saved under the new order's id; a job without a tariff order
                // throws at the !!.
                job.tariffOrder?.id = order.id
                tariffDBViewModel.save(job.tariffOrder!!)

                // HAS_ACTIVE_ORDER is false for the first order on this path, so the first order
                // becomes active and a second response comes here as the chain.
                if (CommonPrefModel.HAS_ACTIVE_ORDER) {
                    // A chained order that carries an error and a positive cancel id is dropped
                    // and never saved.
                    if (it.errorId != null && it.cancelOrderId > 0) {
                        CommonPrefModel.HAS_CHAIN_ORDER = false
                        CommonPrefModel.CHAIN_ORDER_ID = 0
                    } else {
                        trackViewModel.setCurrentMode(TrackingSetting.MODE_ACTIVE)
                        CommonPrefModel.HAS_CHAIN_ORDER = true
                        CommonPrefModel.CHAIN_ORDER_ID = order.id
                        // The chain's arrival start time is written only when it is still 0, so a
                        // value kept from an earlier run is not overwritten.
                        if (CommonPrefModel.CHAIN_ORDER_START_ARRIVE_TIME == 0L)
                            CommonPrefModel.CHAIN_ORDER_START_ARRIVE_TIME =
                                DateUtil.parseTime(it.job?.startTime!!)!!
                        CommonPrefModel.ORDER_CHAIN_SWITCH = false
                        order.takeTime = DateUtil.currentTimeText
                        order.type = Order.NEW
                        viewModel.save(order)
                        CommonPrefModel.HAS_ORDER_RESTORED = true
                    }
                } else {
                    trackViewModel.setCurrentMode(TrackingSetting.MODE_ACTIVE)
                    CommonPrefModel.HAS_ACTIVE_ORDER = true
                    CommonPrefModel.ACTIVE_ORDER_ID = order.id
                    CommonPrefModel.ORDER_START_ARRIVE_TIME =
                        DateUtil.parseTime(it.job?.startTime!!)!!
                    // The server status maps to a stored order type: 1→1, 5→2, 6→3 (12 for
                    // orderFrom 4), 7→4. Other statuses save no type. The order takes the type
                    // each step gives it (accepted 1, arrived 2, on board 3), which the waiting
                    // timers and the taximeter check.
                    when (it.statusId) {
                        1 -> {
                            settingViewModel.save(Setting(C.ACTIVE_ORDER_TYPE, 1))
                            order.type = Order.NEW
                        }
                        5 -> {
                            settingViewModel.save(Setting(C.ACTIVE_ORDER_TYPE, 2))
                            order.type = Order.ARRIVED
                            // Waiting is backdated by the free and the paid waiting seconds, e.g.
                            // free 180 and waiting 60 make the start 240000 ms before now.
                            if (order.waitingTime > 0L) {
                                val currentTime = TimeUtil.currentTimeMillis()
                                order.waitingTimeStart =
                                    currentTime - it.job?.tariffOrder?.freeWaitingTime!! * 1000 -
                                            it.activeOrderRequest!!.waitingTime * 1000
                            }
                        }
                        6 -> {
                            // For orderFrom 4 the type stays DRIVING_BORDER as set above; other
                            // orders become DRIVING.
                            if (it.orderFrom == 4) {
                                settingViewModel.save(
                                    Setting(
                                        C.ACTIVE_ORDER_TYPE,
                                        12
                                    )
                                )
                            } else {
                                settingViewModel.save(Setting(C.ACTIVE_ORDER_TYPE, 3))
                                order.type = Order.DRIVING
                            }
                            order.clientOnBoardTime =
                                DateUtil.parseTime(it.activeOrderRequest!!.clientOnBoardTime)
                            order.clientOnBoardTimeString = it.activeOrderRequest!!.clientOnBoardTime
                        }
                        7 -> settingViewModel.save(Setting(C.ACTIVE_ORDER_TYPE, 4))
                    }
                    order.takeTime = it.job?.startTime
                    viewModel.save(order)
                    CommonPrefModel.ORDER_CHAIN_SWITCH = false
                    CommonPrefModel.HAS_ORDER_RESTORED = true
                    sendEvent(Event.NewOrderAdded)
                }
            }

            // The count check runs even when the response was null, so the restore chain still
            // ends in connectSocket.
            if (orders.size > 1 && restoredCount++ == 0) {

                viewModelOrderActive.orderActive(orders[1].orderId)
            } else
                connectSocket()

        }

        // This adds a second observer to the same error LiveData as in initReceiver, so on an
        // error both the retry alert and this logging run.
        liveDataObserver(viewModelOrderActive.errorLiveData, this) {
            Logger.appendLog("order restore error")
            Logger.appendLog(it!!)
        }

        // Starts the chain; orders is non-empty because only the non-empty branch calls this
        // method.
        viewModelOrderActive.orderActive(orders[0].orderId)
    }

    /**
     * Sends false as the job status, which the response handler below treats as busy.
     */
    private fun doBusyDriver() {
        jobStatusViewModel.changeJobStatus(false)
    }

    private fun observeDriverBusyResponse() {

        jobStatusViewModel.responseLiveData.observe(this) {
            // The response value is used as the current time in milliseconds for TimeUtil.
            TimeUtil.setCurrentTimeMillis(it)
            GlobalData.getInstance().putInt(C.ORDER_MISSED, 0)
            settingViewModel.save(Setting("SEND_ME_JOB", false))
            MyTaxiDriver.isSendJob = false

            // isSendJob was just set to false, so the event logs "Busy", SEND_ME_JOB is saved as
            // false again, and the mode becomes INACTIVE unless tracking is already ACTIVE.
            val bundle = Bundle()
            bundle.putString("method", "DriverStatus")
            bundle.putString(
                "status",
                if (MyTaxiDriver.isSendJob) "Free" else "Busy"
            )
            mFirebaseAnalytics.logEvent("select_item", bundle)

            settingViewModel.save(Setting("SEND_ME_JOB", MyTaxiDriver.isSendJob))
            if (trackViewModel.currentMode != TrackingSetting.MODE_ACTIVE) {
                trackViewModel.setCurrentMode(if (MyTaxiDriver.isSendJob) TrackingSetting.MODE_JOB_WAITING else TrackingSetting.MODE_INACTIVE)
            }
        }

        jobStatusViewModel.errorLiveData.observe(this) {
            showAlert(Alert(it))
        }
    }


    /**
     * Saves today's sunrise and sunset for the driver's position and the device time zone.
     */
    private fun updateDataAndCalculateSunriseSunset() {
        // Uses the last tracked location from GlobalData, or fixed fallback coordinates when none
        // is stored or the stored value is not a TrackLocation.
        val location =
            GlobalData.getInstance().get(C.TRACK_LOCATION) as? TrackLocation ?: TrackLocation().apply {
                latitude = 41.311081
                longitude = 69.240562
            }
        val loc = SunLoc(location.latitude, location.longitude)
        val calculator = SunriseSunsetCalculator(loc, TimeZone.getDefault().id)
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        CommonPrefModel.SUNRISE_HOUR = calculator.getOfficialSunriseForDate(calendar)
        CommonPrefModel.SUNSET_HOUR = calculator.getOfficialSunsetForDate(calendar)
    }


    /**
     * Runs only after IS_LAUNCHED is set, and only when location permission was granted in
     * startMainActivity.
     */
    private fun startTrackingService() {
        if (!MyTaxiDriver.IS_LAUNCHED) return
        val serviceIntent = Intent(applicationContext, TrackingService::class.java)
        // The service starts 5000 ms after the hand-off, on the main looper, and the callback
        // keeps a reference to this activity until then.
        Handler(Looper.getMainLooper()).postDelayed({
            startForegroundService(serviceIntent)
        }, 5000)
    }


    /**
     * Only a status of true loads active orders; false or null leaves the splash waiting for the
     * next status.
     */
    private fun loadGeoJson() {
        geoZoneViewModel.geozoneStatus.observe(this) {
            if (it == true) {
                viewModelOrderActive.getActiveOrders()
            }
        }
        geoZoneViewModel.retrieveGeoZone()
    }


    /**
     * All exceptions are caught, since the receiver may already have been unregistered in
     * startMainActivity or may never have been created.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(handshakeReceiver)
        } catch (ignore: Exception) { }
    }
}
