/*
 * Hosts the driver app's navigation graph and decides on start whether a user stays here, goes to
 * the launch screen, goes to registration or is forced to update. Once routing is settled, it
 * reacts to app-wide bus events by showing sheets, alerts and screens. Lifecycle callbacks watch
 * GPS, location permission, overlay and battery-optimization state, and log an analytics event
 * only when a value stored in CommonPrefModel changes. After login, Firebase Remote Config values
 * are copied into CommonPrefModel flags. Notification messages that arrive while fragment state is
 * saved are queued in pendingMessages and shown on the next onResume.
 */
package com.zenvinia.mytaxidriver.main.presentation

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.app.KeyguardManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.receiveEvent
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.core.util.extension.getBoolean
import com.zenvinia.mytaxidriver.core.util.navigator.NavigationDispatcher
import com.zenvinia.mytaxidriver.databinding.ActivityMainBinding
import com.zenvinia.mytaxidriver.databinding.CardFailDialogBinding
import com.zenvinia.mytaxidriver.force_update.presentation.screen.UpdateBottomSheet
import com.zenvinia.mytaxidriver.main.presentation.notification.NotificationMessageBottomSheet
import com.zenvinia.mytaxidriver.main.presentation.notification.NotificationMissOrdersBlockBottomSheet
import com.zenvinia.mytaxidriver.main.presentation.notification.NotificationOrderIncreasingBottomSheet
import com.zenvinia.mytaxidriver.main.presentation.tabs.map.MapTabContract
import com.zenvinia.mytaxidriver.main.presentation.tabs.map.MapTabViewModel
import com.zenvinia.mytaxidriver.main.util.GPSAlertDialog
import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import com.zenvinia.mytaxidriver.old.activity.LaunchScreenActivity
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.dialog.Alert
import com.zenvinia.mytaxidriver.old.dialog.AlertDialogFragment
import com.zenvinia.mytaxidriver.old.exception.JsonResultException
import com.zenvinia.mytaxidriver.old.exception.NoConnectionException
import com.zenvinia.mytaxidriver.old.presentation.archext.SingleLiveData
import com.zenvinia.mytaxidriver.old.presentation.extensions.liveDataObserver
import com.zenvinia.mytaxidriver.old.presentation.extensions.viewModel
import com.zenvinia.mytaxidriver.old.presentation.login.LoginViewModel
import com.zenvinia.mytaxidriver.old.presentation.order.OrderCancelBottomSheet
import com.zenvinia.mytaxidriver.old.presentation.order.OrderChangePaymentTypeBottomSheet
import com.zenvinia.mytaxidriver.old.presentation.payme.PayMeViewModel
import com.zenvinia.mytaxidriver.old.presentation.update.UpdateActivity
import com.zenvinia.mytaxidriver.old.presentation.update.UpdateViewModel
import com.zenvinia.mytaxidriver.old.service.AppWidget
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.ConnectivityHelper
import com.zenvinia.mytaxidriver.old.util.StatusUtility
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import com.zenvinia.mytaxidriver.old.util.VersionUtils
import com.zenvinia.mytaxidriver.old.util.d_gps_no_permission
import com.zenvinia.mytaxidriver.old.util.navigateSafe
import com.zenvinia.mytaxidriver.online_registration.presentation.RegistrationActivity
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order_accept.JobFragment
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.CheckSelfEmploymentViewModel
import com.zenvinia.mytaxidriver.track.presentation.TrackingService
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

/**
 * With an explicit base class, Hilt makes Hilt_MainActivity extend BaseActivity, so members such
 * as settingViewModel, showAlert, showProgress and hideProgress come from that base.
 */
@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity(), C, Serializable, View.OnClickListener {

    /**
     * Lazy, so the layout is inflated on first access, which is the setContentView call in
     * onCreate.
     */
    private val binding: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Keeps the last GPS dialog shown so that showGPSDialog can dismiss a visible one before it
     * creates the next.
     */
    private var gpsAlertDialog: GPSAlertDialog? = null
    private var gpsAlertDialogShower: AlertDialogFragment? = null
    /**
     * Becomes true only after init has run, so onNewIntent relaunches on RESTART_REQUIRED only for
     * an instance that has finished onCreate.
     */
    private var isCreated = false
    /**
     * Filled from LocationUpdate events; alertDialog treats a fix older than 200000 ms, or a
     * missing one, as lost GPS.
     */
    private var lastLocation: TrackLocation? = null
    private var mIsStateAlreadySaved = false
    /**
     * Set when showing the GPS dialog throws; onResumeFragments clears it and tries again.
     */
    private var mPendingShowDialog = false
    /**
     * Assigned in onCreate before any event handler or callback navigates; touching it earlier
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var navController: NavController

    @Inject
    lateinit var navigationDispatcher: NavigationDispatcher

    /**
     * Must be set by configureRemoteConfig before fetchFromRemoteConfig reads it; loginSuccess
     * calls the two in that order.
     */
    private lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Points at the most recent delayed GPS check from initAlertGps; each call replaces the
     * reference.
     */
    private var taskJob: Job? = null
    /**
     * -1 means no active order; restoreActiveOrderPosition maps the other values to order screens.
     */
    private var orderType = -1

    private val updateViewModel: UpdateViewModel by viewModel()
    private val paymeViewModel: PayMeViewModel by viewModel()
    private val mainViewModel: MapTabViewModel by viewModel()
    private val loginViewModel: LoginViewModel by viewModel()
    internal val checkSelfEmploymentViewModel: CheckSelfEmploymentViewModel by viewModel()
    private val logger: AppEventsLogger by lazy {
        AppEventsLogger.newLogger(this)
    }
    /**
     * Holds message texts that could not be shown because fragment state was already saved;
     * showPendingMessages drains it in onResume.
     */
    internal val pendingMessages = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // When the TTS preference is set, the service is started with the activity's own launch
        // intent, before super.onCreate.
        if (CommonPrefModel.TTS) {
            startService(intent)
        }
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContentView(binding.root)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // The cast throws if the container is not a NavHostFragment, so the layout must keep that
        // fragment under this id.
        navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController
        // repeatOnLifecycle stops collecting below STARTED and restarts on the next start, so
        // dispatched commands run only while the activity is at least started.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationDispatcher.dispatcher.collect { command ->
                    command.invoke(navController)
                }
            }
        }
        // init may call finish() and start another activity, but onCreate still runs to the end,
        // so the observers below are registered on every path.
        init()
        isCreated = true

        logger.logEvent("Test log")

        // A launch intent carrying order_cancel=true opens the cancel sheet; onNewIntent does the
        // same for intents that arrive later.
        if (intent.getBooleanExtra("order_cancel", false)) {
            OrderCancelBottomSheet().show(
                supportFragmentManager,
                "order_cancel"
            )
        }

        setupObservers()

        // One sheet instance is reused, and its isAdded check passes false to showUpdateSheet
        // while it is already on screen, so it cannot be added twice.
        val updateBottomSheet = UpdateBottomSheet()

        // Checks for self-employment updates once an hour while the screen lives
        lifecycleScope.launch {
            while (isActive) {
                checkSelfEmploymentViewModel.checkUpdates()
                // 60 * 60 * 1000 = 3,600,000 ms; the loop ends when lifecycleScope is cancelled on
                // destroy.
                delay(60 * 60 * 1000)
            }
        }

        lifecycleScope.launch {
            // collectLatest drops handling of an older status as soon as a newer one arrives.
            checkSelfEmploymentViewModel.updateStatus.collectLatest { isUpdateRequired ->
                showUpdateSheet(isUpdateRequired && !updateBottomSheet.isAdded, updateBottomSheet)
            }
        }
    }

    /**
     * Every emission of the shared gpsSwitch, from any sender, asks StatusUtility to prompt for
     * enabling location, bound to this activity's lifecycle.
     */
    private fun setupObservers() = with(gpsSwitch) {
        observe(this@MainActivity) {
            StatusUtility.enableLoc(this@MainActivity)
        }
    }

    /**
     * Sends the user down one of three paths: a logged-in user with a non-blank token whose app is
     * not launched goes to the launch screen; one whose app is launched stays and starts the
     * logged-in setup; everyone else goes to registration. The bus is subscribed in every case.
     */
    private fun init() {
        supportActionBar?.let {
            it.setHomeAsUpIndicator(R.drawable.ic_burher_menu_selector)
            it.setTitle(R.string.app_name)
        }

        gpsAlertDialogShower = AlertDialogFragment()

        // A missing IS_LOGGED setting is null and counts as not logged in, as does a blank access
        // token.
        val setting = settingViewModel["IS_LOGGED"]
        if (setting != null && setting.booleanValue() && CommonPrefModel.accessToken.isNotBlank()) {
            if (!MyTaxiDriver.IS_LAUNCHED) {
                // The socket is stopped before the launch screen takes over, and this activity
                // finishes.
                sendEvent(Event.StopSocket)
                startActivity(
                    Intent(
                        this@MainActivity, LaunchScreenActivity::class.java
                    )
                )
                finish()
            } else {
                loginSuccess()
                // A forced update needs all four conditions: the server marks it forced,
                // VersionUtils finds a newer version, there is no active order and the user has
                // not ignored updates; then this activity is replaced by UpdateActivity.
                updateViewModel.get().liveDataObserver(this) {
                    it?.let {
                        if (it.isForceUpdate && VersionUtils.isAvailableUpdate(
                                it
                            ) && !CommonPrefModel.HAS_ACTIVE_ORDER && !CommonPrefModel.IS_IGNORED_UPDATE
                        ) {
                            startActivity(
                                Intent(
                                    this@MainActivity,
                                    UpdateActivity::class.java
                                ).apply {
                                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                                })
                            finish()
                        }
                    }
                }
            }
        } else {
            startActivity(
                Intent(
                    this, RegistrationActivity::class.java
                )
            )
            finish()
        }

        subscribeEventBus()
    }

    /**
     * Wires each bus event type to its reaction; handlers run on whatever this activity holds at
     * the time, so navController must already be set.
     */
    private fun subscribeEventBus() {
        receiveEvent<Event.LocationUpdate> {
            // Cached only; alertDialog reads lastLocTime from it on the next GPS check.
            lastLocation = it.value
        }
        receiveEvent<Event.AlertGPS> {
            // Schedules alertDialog after the default 200 ms delay.
            initAlertGps()
        }

        receiveEvent<Event.OpenGPS> {
            gpsAlertNotify(it.isNeedCheck)
        }

        receiveEvent<Event.ChangeTheme> {
            changeThemeRuntime(it.value)
        }

        receiveEvent<Event.RestartMainPage> {
            // The restart path finishes this instance and starts a new one; RESTART_REQUIRED is
            // also read in onNewIntent when the intent is delivered to an existing instance.
            val intent = Intent(applicationContext, MainActivity::class.java).apply {
                putExtra("RESTART_REQUIRED", true)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            finish()
            startActivity(intent)
        }

        receiveEvent<Event.OpenSettings> {
            val locationIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivity(locationIntent)
        }

        receiveEvent<Event.CloseApp> {
            finish()
        }

        receiveEvent<Event.Error> {
            processError(it.value)
        }

        receiveEvent<Event.OpenRides> {
            navController.navigate(R.id.allHistoryFragment)
        }

        receiveEvent<Event.LogOut> {
            loginViewModel.logout()
        }

        receiveEvent<Event.OpenCars> {

        }

        receiveEvent<Event.SwitchDisable> {
            showAlert(Alert.TOGGLE_SWITCH_HAS_ACTIVE_ORDER)
        }

        receiveEvent<Event.DeviceNotSupportGooglePlayService> {
            showAlert(Alert(Alert.DEVICE_NOT_SUPPORT_GOOGLE_PLAY_SERVICES))
        }

        receiveEvent<Event.GooglePlayServiceNotFound> {
            showAlert(Alert(Alert.GOOGLE_PLAY_SERVICES_NOT_FOUND))
        }

        receiveEvent<Event.PaymentTypeChangeToCash> {
            OrderChangePaymentTypeBottomSheet().show(
                supportFragmentManager, "order_change_payment_type"
            )
        }

        receiveEvent<Event.NotificationOrderIncreasing> {
            NotificationOrderIncreasingBottomSheet().show(
                supportFragmentManager, "NotificationOrderIncreasingBottomSheet"
            )
        }

        receiveEvent<Event.NotificationMissOrdersBlock> {
            NotificationMissOrdersBlockBottomSheet().show(
                supportFragmentManager, "NotificationMissOrdersBlockBottomSheet"
            )
        }

        // Showing a DialogFragment after onSaveInstanceState throws IllegalStateException, so a
        // message that arrives in that window is queued instead.
        receiveEvent<Event.NotifyMessage> { message ->
            lifecycleScope.launch {
                if (supportFragmentManager.isStateSaved) {
                    pendingMessages.add(message.message)
                } else {
                    NotificationMessageBottomSheet.newInstance(message.message)
                        .show(supportFragmentManager, "NotificationMessageBottomSheet")
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Clears the shared activeOrder flag each time the activity becomes visible.
        activeOrder = false
    }

    /**
     * Handles intents delivered to an existing instance. An incoming order is checked first, then
     * a restart request, then an order cancel, then a message type; only
     * block_warning_for_missed_orders opens a sheet.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleJobIntent(intent)
        if (isCreated && intent.getBooleanExtra("RESTART_REQUIRED", false)) {
            finish()
            startActivity(intent)
        }
        if (intent.getBooleanExtra("order_cancel", false)) {
            OrderCancelBottomSheet().show(supportFragmentManager, "order_cancel")
        }
        if (intent.hasExtra("message_type")) {
            val messageType = intent.getStringExtra("message_type")
            when (messageType) {
                "block_warning_for_missed_orders" -> NotificationMissOrdersBlockBottomSheet().show(
                    supportFragmentManager, "block_warning_for_missed_orders"
                )
            }
        }
    }

    /**
     * Acts only when push_new_order equals "new_order". The screen is woken and the keyguard is
     * dismissed, and JobFragment is shown tagged with the order id. A missing ORDER_ID key gives
     * the tag "0", and missing extras give "null".
     */
    private fun handleJobIntent(intent: Intent) {
        val push_new_order = intent.getStringExtra("push_new_order")
        if (push_new_order == "new_order") {
            // API 27 and above use the activity methods and KeyguardManager; older versions fall
            // back to window flags, which also keep the screen on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setShowWhenLocked(true)
                setTurnScreenOn(true)
                (getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).requestDismissKeyguard(
                    this, null
                )
            } else {
                getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                )
            }
            JobFragment().show(
                supportFragmentManager, intent.extras?.getLong(C.ORDER_ID).toString()
            )
        }
    }

    /**
     * Routes titles to the support action bar; with no action bar the title is dropped.
     */
    override fun setTitle(title: CharSequence) {
        supportActionBar?.title = title
    }

    /**
     * A JsonResultException shows its own message, a NoConnectionException shows the
     * network-settings alert, and any other error shows the generic connection string.
     */
    override fun processError(e: Exception) {
        if (e is JsonResultException) {
            showAlert(Alert(e.message))
        } else if (e is NoConnectionException) {
            showAlert(Alert(Alert.CHECK_NETWORK_SETTINGS))
        } else {
            showAlert(Alert(getString(R.string.errorConnection)))
        }
    }

    override fun onPause() {
        super.onPause()
        // While an order is active in a launched app, the AppWidget service is stopped and started
        // again when the activity leaves the foreground; onResume stops it, so it runs only while
        // this screen is paused.
        if (MyTaxiDriver.IS_LAUNCHED && CommonPrefModel.HAS_ACTIVE_ORDER) {
            val intent = Intent(this, AppWidget::class.java)
            stopService(intent)
            startService(intent)
        }
    }

    /**
     * The widget service is stopped before super.onResume; after that come the permission
     * analytics, the overlay and battery checks when launched, and last the queued messages once
     * fragment state is writable again.
     */
    override fun onResume() {
        stopService(Intent(this, AppWidget::class.java))
        super.onResume()
        checkGPSEvent()
        if (MyTaxiDriver.IS_LAUNCHED) {
            checkMiPhonesSettings()
        }
        showPendingMessages()
    }

    /**
     * Goes through the queue with an explicit iterator so shown messages can be removed during the
     * loop; any message met while state is saved stays for the next resume.
     */
    private fun showPendingMessages() {
        if (pendingMessages.isNotEmpty()) {
            val iterator = pendingMessages.iterator()
            while (iterator.hasNext()) {
                val message = iterator.next()
                if (!supportFragmentManager.isStateSaved) {
                    NotificationMessageBottomSheet.newInstance(message)
                        .show(supportFragmentManager, "NotificationMessageBottomSheet")
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Logs analytics only on change. A stored value of 2 always logs; otherwise a log happens when
     * the current state differs from the stored one, which is then overwritten. Example: stored 1
     * and overlays now 0 logs state 0 and stores 0; a later resume that still sees 0 logs nothing.
     */
    private fun checkMiPhonesSettings() {
        val overlays = if (Settings.canDrawOverlays(this)) 1 else 0
        if (CommonPrefModel.DRAW_OVERLAY == 2 || CommonPrefModel.DRAW_OVERLAY != overlays) {
            val bundle = Bundle()
            bundle.putString("status", "main_activity")
            bundle.putInt("state", overlays)
            Firebase.analytics.logEvent("d_draw_overlays_no_permission", bundle)
            CommonPrefModel.DRAW_OVERLAY = overlays
        }
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        val mode =
            if (powerManager.isIgnoringBatteryOptimizations(packageName)) 1 else 0
        // Same rule for battery optimizations (1 means the app is exempt); an extra ride event is
        // sent when an active or chain order exists.
        if (CommonPrefModel.BATTERY_OPTIMIZATION == 2 || CommonPrefModel.BATTERY_OPTIMIZATION != mode) {
            val bundle = Bundle()
            bundle.putString("status", "main_activity")
            bundle.putInt("state", mode)
            Firebase.analytics.logEvent("d_battery_optimizations_no_permission", bundle)
            if (CommonPrefModel.HAS_ACTIVE_ORDER || CommonPrefModel.HAS_CHAIN_ORDER) {
                Firebase.analytics.logEvent("d_battery_opts_no_permission_ride", bundle)
            }
            CommonPrefModel.BATTERY_OPTIMIZATION = mode
        }
    }

    /**
     * Treats GPS as lost when the app is launched and the last fix is more than 200000 ms old.
     * Example: now 1,000,000 and lastLocTime 700,000 gives a gap of 300,000, so the state is 0.
     * With no fix at all, lastLocTime counts as 0, so the gap is the whole current time.
     */
    internal fun alertDialog() {
        val currentTime = TimeUtil.currentTimeMillis()
        val isGPSOn =
            if ((currentTime - 200000 > lastLocation?.lastLocTime ?: 0L && MyTaxiDriver.IS_LAUNCHED)) 0 else 1

        // A change in state is logged as a ride event with the order id when an active or chain
        // order exists, otherwise as free or busy depending on isSendJob, and the interval holds
        // the age of the fix in ms.
        if (CommonPrefModel.GPS_TIME_OUT == 2 || CommonPrefModel.GPS_TIME_OUT != isGPSOn) {
            val bundle = Bundle()
            bundle.putLong("interval", currentTime - (lastLocation?.lastLocTime ?: 0L))
            bundle.putInt("state", isGPSOn)
            if (CommonPrefModel.HAS_ACTIVE_ORDER || CommonPrefModel.HAS_CHAIN_ORDER) {
                bundle.putLong("order_id", CommonPrefModel.ACTIVE_ORDER_ID)
                Firebase.analytics.logEvent("d_gps_time_out_ride", bundle)
            } else {
                if (MyTaxiDriver.isSendJob()) Firebase.analytics.logEvent(
                    "d_gps_time_out_free", bundle
                )
                else Firebase.analytics.logEvent(
                    "d_gps_time_out_busy", bundle
                )
            }
            CommonPrefModel.GPS_TIME_OUT = isGPSOn
        }
        // Repeats the staleness test from above; a lost fix shows the GPS dialog and restarts
        // tracking, and the provider check runs in every case.
        if (currentTime - 200000 > (lastLocation?.lastLocTime ?: 0L) && MyTaxiDriver.IS_LAUNCHED) {
            showGPSDialog()
            startTrackingService()
        }

        checkLocationProviders()
    }

    /**
     * Does nothing unless the app is launched; the start is posted to the main looper, so it runs
     * after the current message finishes.
     */
    private fun startTrackingService() {
        if (!MyTaxiDriver.IS_LAUNCHED) return
        val trackingIntent = Intent(
            applicationContext, TrackingService::class.java
        )
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            startForegroundService(
                trackingIntent
            )
        }
    }

    /**
     * Dismisses a visible earlier dialog first; exceptions during that dismiss are caught and
     * ignored.
     */
    private fun showGPSDialog() {
        gpsAlertDialog?.let {
            if (it.isVisible) {
                try {
                    gpsAlertDialog?.let { dialog ->
                        if (dialog.isAdded) dialog.dismiss()
                    }
                } catch (e: Exception) {
                }
            }
        }

        // The voice prompt plays only while taking jobs, not exiting, logged in and online; an
        // "uz" app language picks the Uzbek clip, and any other picks the Russian one.
        if (MyTaxiDriver.isSendJob() && !MyTaxiDriver.IS_EXIT_APP && CommonPrefModel.accessToken.isNotBlank() && ConnectivityHelper.isSwitchedOnNetwork(
                this
            )
        ) {
            if (CommonPrefModel.APP_LANGUAGE == "uz") MyTaxiDriver.playSound(
                R.raw.location_uz
            )
            else MyTaxiDriver.playSound(R.raw.location_ru)
        }
        val ft = supportFragmentManager.beginTransaction()
        try {
            // The dialog is created only while BaseActivity reports itself active and the app is
            // launched; if show throws, the request is marked pending for onResumeFragments.
            if (BaseActivity.isActive && MyTaxiDriver.IS_LAUNCHED) {
                gpsAlertDialog = GPSAlertDialog()
                gpsAlertDialog?.let {
                    if (!it.isAdded) it.show(ft, "gps-alert-dialog")
                }
            }
        } catch (e: Exception) {
            mPendingShowDialog = true
        }
    }

    /**
     * Used on the logged-in path: it schedules a GPS staleness check, checks providers right away
     * and adds one more gpsSwitch observer alongside the one from setupObservers.
     */
    private fun restartGpsAndNotify() {
        initAlertGps(200L)
        checkLocationProviders()
        gpsSwitch.observe(this) {
            StatusUtility.enableLoc(this)
        }
    }

    /**
     * The delayed check runs in lifecycleScope, so it is dropped if the activity is destroyed
     * before the delay ends.
     */
    private fun initAlertGps(time: Long = 200L) {
        taskJob = lifecycleScope.launch {
            delay(time)
            alertDialog()
        }
    }

    /**
     * With isNeedCheck the location providers are checked first, which prompts only when GPS is
     * off; otherwise the prompt to enable location is shown at once.
     */
    private fun gpsAlertNotify(isNeedCheck: Boolean) {
        if (isNeedCheck) checkLocationProviders() else StatusUtility.enableLoc(this)
    }

    /**
     * Remote Config must be configured before the fetch, because the fetch reads the lateinit
     * remoteConfig.
     */
    private fun loginSuccess() {
        restartGpsAndNotify()

        configureRemoteConfig()
        fetchFromRemoteConfig()
        initPayme()
    }

    /**
     * Registers both Payme observers before getCards, so the result is sure to be handled. Any
     * response hides progress; a true response opens the card screen.
     */
    private fun initPayme() {
        paymeViewModel.responseLiveData.observe(this) {
            hideProgress()
            if (it) {
                navController.navigateSafe(R.id.cardFragment)
            }
        }

        paymeViewModel.responseUserCardsLiveData.observe(this) {
            it?.let { response ->
                response.card?.let { card ->
                    var type = ""
                    // A valid card is stored as its brand plus everything from index 9 on.
                    // Example: "8600123456789012" becomes "Uzcard6789012"; a number with another
                    // prefix keeps only the tail, and a number of 9 characters or fewer clears the
                    // field.
                    if (card.cardStatus != "error" && card.isExist) {
                        if (card.number.isNotBlank() && card.number.length > 9) {
                            if (card.number.startsWith("8600")) type = "Uzcard"
                            else if (card.number.startsWith("9860")) type = "HUMO"
                            CommonPrefModel.PLASTIC_CARD_NUMBER =
                                type + card.number.substring(9)
                        } else {
                            CommonPrefModel.PLASTIC_CARD_NUMBER = ""
                        }
                    } else {
                        // An error status or a missing card opens the dialog. Confirming deletes
                        // the cards and shows progress, and "later" only closes the dialog.
                        val builder = AlertDialog.Builder(
                            ContextThemeWrapper(
                                this,
                                R.style.CustomAlertTheme
                            )
                        )
                        val binding = CardFailDialogBinding.inflate(
                            LayoutInflater.from(this@MainActivity),
                            findViewById(android.R.id.content),
                            false
                        )
                        builder.setView(binding.root)
                        val dialog = builder.create().apply {
                            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        }

                        binding.btnLater.setOnClickListener {
                            dialog.dismiss()
                        }
                        binding.btnConfirm.setOnClickListener {
                            paymeViewModel.deleteCards()
                            dialog.dismiss()
                            showProgress()
                        }
                        dialog.show()
                    }
                }
                // A response without any card clears the stored card number.
                if (response.card == null) CommonPrefModel.PLASTIC_CARD_NUMBER = ""
            }
        }
        paymeViewModel.getCards()
    }

    /**
     * Cached values count as fresh for 1000 seconds, and the XML defaults answer any key that has
     * not been fetched yet.
     */
    private fun configureRemoteConfig() {
        remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 1000
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    private fun fetchFromRemoteConfig() {
        // The values are copied whether or not the fetch succeeds, so a failure leaves activated
        // or default values in the preferences.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val updated = task.result
                Timber.d("Config Results - $updated")
            } else {
                Timber.d("Fetch From Remote Config - Failure")
            }

            CommonPrefModel.MENU_AB_TEST = remoteConfig.getString("menu_ab_test")
            CommonPrefModel.ENERGY_IS_ENABLED =
                remoteConfig.getBoolean(
                    "driver_energy_is_enabled_test",
                    "driver_energy_is_enabled_prod"
                )
            CommonPrefModel.STORY_IS_ENABLED =
                if (CommonPrefModel.HOST_MODE == "test") remoteConfig.getBoolean("story_test")
                else remoteConfig.getBoolean("story_prod")

            CommonPrefModel.LEGALIZATION_IS_ENABLED =
                if (CommonPrefModel.HOST_MODE == "test") remoteConfig.getBoolean("legalization_test")
                else remoteConfig.getBoolean("legalization_prod")

            CommonPrefModel.SELF_EMPLOYMENT_IS_ENABLED =
                if (CommonPrefModel.HOST_MODE == "test") remoteConfig.getBoolean("self_employment_test")
                else remoteConfig.getBoolean("self_employment_prod")

            CommonPrefModel.PRIORITY_ENABLED =
                if (CommonPrefModel.HOST_MODE == "test") remoteConfig.getBoolean("priority_test")
                else remoteConfig.getBoolean("priority_prod")

            CommonPrefModel.PHOTO_CONTROL_ENABLED =
                if (CommonPrefModel.HOST_MODE == "test") remoteConfig.getBoolean("photo_control_enabled_test")
                else remoteConfig.getBoolean("photo_control_enabled_prod")

            CommonPrefModel.DIAGNOSTICS_CHECKING_INTERVAL_IN_MINUTES =
                remoteConfig.getLong("diagnostics_interval_in_minutes")

            CommonPrefModel.STORY_DIRECTOR_ENABLED =
                if (CommonPrefModel.HOST_MODE == "test") remoteConfig.getBoolean("story_director_test")
                else remoteConfig.getBoolean("story_director_prod")

            val switchOnWaitingTimeOut = remoteConfig.getLong("waiting_auto_switch_on_time")
            // The auto-switch timeout is overwritten only by a positive value, so zero or a
            // missing key keeps the stored one.
            if (switchOnWaitingTimeOut > 0) {
                CommonPrefModel.SWITCH_ON_WAITING_TIME_OUT = switchOnWaitingTimeOut
            }

            val socketIP = remoteConfig.getString(
                if (CommonPrefModel.HOST_MODE == "test") "socket_ip_test"
                else "socket_ip_prod"
            )

            // A non-empty host is wrapped into a wss URL with the /ws/v1 path; an empty one stores
            // an empty string.
            CommonPrefModel.SOCKET_HOST_IP =
                if (socketIP.isNotEmpty()) "wss://$socketIP/ws/v1" else ""

            val secondaryUrl = remoteConfig.getString(
                if (CommonPrefModel.HOST_MODE == "test") "secondary_domain_test"
                else "secondary_domain_prod"
            )

            // A secondary domain becomes an https base URL ending in a slash, or an empty string
            // when unset.
            CommonPrefModel.SECONDARY_BASE_URL =
                if (secondaryUrl.isNotEmpty()) "https://$secondaryUrl/" else ""
        }
    }

    /**
     * Runs before fragments resume. GPS off while taking jobs prompts for location; missing
     * permissions in a launched app open the permission list; either case switches the job status
     * off.
     */
    override fun onResumeFragments() {
        val lm: LocationManager? = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsProviderEnabled = lm!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!gpsProviderEnabled && MyTaxiDriver.isSendJob()) StatusUtility.enableLoc(this)

        if (StatusUtility.isNotPermittedAll() && MyTaxiDriver.IS_LAUNCHED) {
            navController.navigate(R.id.action_global_permissionListFragment)
        }
        if ((!gpsProviderEnabled && MyTaxiDriver.isSendJob()) || (StatusUtility.isNotPermittedAll() && MyTaxiDriver.IS_LAUNCHED)) {
            mainViewModel.onEventDispatch(MapTabContract.Intent.ChangeJobStatus(false))
        }
        // The pending GPS dialog is retried only after super, once fragment state is writable
        // again.
        super.onResumeFragments()

        mIsStateAlreadySaved = false

        if (mPendingShowDialog) {
            mPendingShowDialog = false
            showGPSDialog()
        }
    }

    /**
     * Reads the stored order type and opens the matching screen: 1 arriving, 2 departure, 3
     * driving, 4 finish, and 12 driving with isBorderOrder set. Any other value, including the
     * default -1, leaves navigation alone.
     */
    fun restoreActiveOrderPosition() {
        orderType = -1
        settingViewModel[C.ACTIVE_ORDER_TYPE]?.let {
            orderType = it.integerValue(-1)!!
        }
        when (orderType) {
            1 -> {
                navController.navigate(R.id.action_global_OpenArriving)
            }

            2 -> {
                navController.navigate(R.id.action_global_OpenDeparture)
            }

            3 -> {
                navController.navigate(R.id.action_mainFragment_to_orderDrivingScreen)
            }

            4 -> {
                navController.navigate(R.id.action_mainFragment_to_orderFinishScreen)
            }

            12 -> {
                val bundle = Bundle().apply {
                    putBoolean(
                        "isBorderOrder",
                        true
                    )
                }
                navController.navigate(R.id.action_mainFragment_to_orderDrivingScreen, bundle)
            }
        }
    }

    private fun checkGPSEvent() {
        CommonPrefModel.LOCATION_PERMISSION_GRANTED =
            (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) ||
                    (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)

        // Logs the permission state from d_gps_no_permission() under the same change-or-2 rule,
        // split into ride, free and busy events.
        if (CommonPrefModel.GPS_NO_PERMISSION == 2 || CommonPrefModel.GPS_NO_PERMISSION != d_gps_no_permission()
        ) {
            val bundle = Bundle()
            bundle.putString("status", "main_activity")
            bundle.putInt("state", d_gps_no_permission())
            if (CommonPrefModel.HAS_ACTIVE_ORDER || CommonPrefModel.HAS_CHAIN_ORDER) {
                bundle.putLong("order_id", CommonPrefModel.ACTIVE_ORDER_ID)
                Firebase.analytics.logEvent(
                    "d_gps_no_permission_ride", bundle
                )
            } else {
                if (MyTaxiDriver.isSendJob()) Firebase.analytics.logEvent(
                    "d_gps_no_permission_free", bundle
                )
                else Firebase.analytics.logEvent(
                    "d_gps_no_permission_busy", bundle
                )
            }
            CommonPrefModel.GPS_NO_PERMISSION = d_gps_no_permission()
        }
    }

    /**
     * Logs provider state 0 (GPS off in a launched app) or 1 under the change-or-2 rule. When GPS
     * is off in a launched app it also prompts to enable location and returns false; otherwise it
     * returns true.
     */
    private fun checkLocationProviders(): Boolean {
        val isLocationProvider = if ((!StatusUtility.isEnableGPS() && MyTaxiDriver.IS_LAUNCHED)) 0 else 1

        if (CommonPrefModel.GPS_NOT_SWITCHED == 2 || CommonPrefModel.GPS_NOT_SWITCHED != isLocationProvider) {
            val bundle = Bundle()
            bundle.putInt("state", isLocationProvider)
            bundle.putString("status", "main_activity")

            if (CommonPrefModel.HAS_ACTIVE_ORDER || CommonPrefModel.HAS_CHAIN_ORDER) {
                bundle.putLong("order_id", CommonPrefModel.ACTIVE_ORDER_ID)
                Firebase.analytics.logEvent(
                    "d_gps_not_switched_ride", bundle
                )
            } else {
                if (MyTaxiDriver.isSendJob()) Firebase.analytics.logEvent(
                    "d_gps_not_switched_free", bundle
                )
                else Firebase.analytics.logEvent(
                    "d_gps_not_switched_busy", bundle
                )
            }

            CommonPrefModel.GPS_NOT_SWITCHED = isLocationProvider
        }

        if (!StatusUtility.isEnableGPS() && MyTaxiDriver.IS_LAUNCHED) {
            StatusUtility.enableLoc(this)
            return false
        }
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back does nothing while the permission list is shown, so that screen cannot be left with
        // the back button.
        if (navController.currentDestination?.id != R.id.permissionListFragment) {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
    }

    /**
     * Shared by every instance in the process; gpsSwitch can be posted from anywhere to make each
     * observing activity prompt for location.
     */
    companion object {
        var order: Order? = null
        var activeOrder: Boolean = false
        val gpsSwitch = SingleLiveData<Boolean>()
    }
}
