/*
 * Shows an incoming taxi order full-screen, even over the lock screen, and lets the driver accept
 * it or skip it before its countdown runs out. onCreate loads the order by the id in the intent
 * and hands it to init. init confirms receipt to the server, registers observers for the accept,
 * miss and job-status results, checks how much time is left, and builds the map and order views.
 * Accepting calls OrderViewModel, and its success, error or 500 result leads to the arriving
 * screen, a chain order or a cancel. Skipping or timing out goes through miss, and most outcomes
 * return to MainActivity and finish this activity.
 */
package com.zenvinia.mytaxidriver.order_accept

import android.app.KeyguardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.HandleWindowColors
import com.zenvinia.mytaxidriver.databinding.JobActivity4Binding
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.activity.BaseActivityNoActionBar
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.dialog.Alert
import com.zenvinia.mytaxidriver.old.logger.Logger
import com.zenvinia.mytaxidriver.old.model.Notifications
import com.zenvinia.mytaxidriver.old.presentation.activeOrders.ActiveOrderViewModel
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.extensions.liveDataObserver
import com.zenvinia.mytaxidriver.old.presentation.fragment_extensions.VibratorHelper
import com.zenvinia.mytaxidriver.old.presentation.jobStatus.JobStatusViewModel
import com.zenvinia.mytaxidriver.old.presentation.order.OrderDBViewModel
import com.zenvinia.mytaxidriver.old.presentation.order.OrderMissViewModel
import com.zenvinia.mytaxidriver.old.presentation.order.OrderUtilViewModel
import com.zenvinia.mytaxidriver.old.presentation.order.OrderViewModel
import com.zenvinia.mytaxidriver.old.presenter.MyCountDownTimer
import com.zenvinia.mytaxidriver.old.service.SpeechService
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.DateUtil
import com.zenvinia.mytaxidriver.old.util.GlobalData
import com.zenvinia.mytaxidriver.old.util.NotificationUtils
import com.zenvinia.mytaxidriver.old.util.SunUtils
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order.presentation.MapView
import com.zenvinia.mytaxidriver.order_accept.presentation.ContinueComposable
import com.zenvinia.mytaxidriver.order_accept.presentation.OrderAcceptComposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class JobActivity : BaseActivityNoActionBar() {

    private var order: Order? = null
    /**
     * Seconds left to accept. The value 45 is only a default: init replaces it with the order's
     * timeout minus the seconds already elapsed since the order started, before the value reaches
     * OrderAcceptComposable.
     */
    var countDown = 45

    /**
     * Set only by showArrivingActivity, once an accepted order has been saved as NEW.
     */
    private var isAccepted = false

    private val viewModel: OrderDBViewModel by lazyNotThreadSafe {
        ViewModelProvider(this)[OrderDBViewModel::class.java]
    }
    private val viewModelOrder: OrderViewModel by lazyNotThreadSafe {
        ViewModelProvider(this)[OrderViewModel::class.java]
    }
    private val viewModelUtil: OrderUtilViewModel by lazyNotThreadSafe {
        ViewModelProvider(this)[OrderUtilViewModel::class.java]
    }
    private val viewModelMiss: OrderMissViewModel by lazyNotThreadSafe {
        ViewModelProvider(this)[OrderMissViewModel::class.java]
    }
    private val viewModelOrderActive: ActiveOrderViewModel by lazyNotThreadSafe {
        ViewModelProvider(this)[ActiveOrderViewModel::class.java]
    }
    private val jobStatusViewModel: JobStatusViewModel by lazyNotThreadSafe {
        ViewModelProvider(this)[JobStatusViewModel::class.java]
    }
    /**
     * Colour name taken from the launching intent. A value of "red" selects sound id 101 and any
     * other value selects 102. It is also published to GlobalData under ALERT_COLOR.
     */
    private var alertColor: String? = null
    /**
     * Kept so the MapView composable built later in init receives the same saved state that
     * onCreate got.
     */
    private var savedInstanceState: Bundle? = null

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance and survives the activity.
         * onCreate resets it to false, the push-confirm path sets it to true, and a miss response
         * clears it. miss only reports a miss or skip to the server while it is true.
         */
        private var isOrderVisible = false
        private var countDownTimer: MyCountDownTimer? = null
    }

    private lateinit var binding: JobActivity4Binding
    /**
     * Copy of the GlobalData ORDER_MISSED counter after miss increments it. Once it exceeds 4, the
     * driver is switched to busy.
     */
    private var missedCount = 0
    /**
     * Counts miss-request failures. The post-increment lets the first three errors (values 0, 1
     * and 2) each resend orderMiss.
     */
    private var missedErrorCount = 0
    /**
     * Counts push-confirm failures. The pre-increment means only the first two errors resend, so
     * orderPushConfirm is called at most three times including the first call.
     */
    private var pushConfirmCount = 0

    private var vibrationJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is chosen before the layout is inflated. In AUTO_MODE the blue or blue-night
        // style follows SunUtils' day-time check. Otherwise NIGHT_MODE picks the night style and
        // any other mode picks the day style.
        setTheme(
            if (CommonPrefModel.MAP_MODE == C.AUTO_MODE) {
                if (SunUtils.isDayTimeInTashkent()) R.style.Theme_JobAlertDialog_Blue else R.style.Theme_JobAlertDialog_BlueNight
            } else {
                if (CommonPrefModel.MAP_MODE == C.NIGHT_MODE) R.style.Theme_JobAlertDialog_BlueNight else R.style.Theme_JobAlertDialog_Blue
            }
        )
        binding = JobActivity4Binding.inflate(layoutInflater)
        setContentView(binding.root)
        this.savedInstanceState = savedInstanceState
        isOrderVisible = false
        val bundle = Bundle()
        bundle.putString("level_name", "initialize")
        bundle.putString("method", "OrderNew")
        mFirebaseAnalytics.logEvent("select_item", bundle)
        Firebase.analytics.logEvent(
            "d_conversion_recieve_order_main_page",
            Bundle().apply {
                putBoolean("is_shown", true)
            })

        // On API 27 and later the activity uses setShowWhenLocked, setTurnScreenOn and a keyguard
        // dismiss request. Older releases get the equivalent window flags, so the order appears on
        // a locked, dark screen either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this, null)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
        Logger.appendLog("new push activity launched")
        // A missing extra gives 0. The order then comes back null, and init sends the driver
        // straight to MainActivity.
        val orderId = intent.getLongExtra(C.ORDER_ID, 0)
        alertColor = intent.getStringExtra("alertColor")
        liveDataObserver(
            viewModel.getOrder(orderId),
            this@JobActivity
        ) {
            // The order is stored before init runs, because init and every callback it registers
            // read this field with !!.
            this@JobActivity.order = it
            init()
        }
    }

    private fun init() {
        // Without an order there is nothing to show, so the activity only logs the problem and
        // returns to the main screen.
        if (order == null) {
            Logger.appendLog("order object is null, order does not shown")
            showStartActivity()
            return
        }
        // Once the server has accepted a miss or skip, the order no longer counts as visible.
        viewModelMiss.responseLiveData.observe(this@JobActivity) {
            isOrderVisible = false
        }
        viewModelMiss.errorLiveData.observe(this@JobActivity) {
            if (missedErrorCount++ < 3) viewModelMiss.orderMiss(
                order!!.id,
                order!!.waveNumber
            )
        }
        GlobalData.getInstance().putString("ALERT_COLOR", alertColor)
        val soundId = if ("red" == alertColor) 101 else 102
        // This block runs only the first time the order is shown (takeTime is still null) and when
        // the intent did not arrive as an accept confirmation. Because takeTime is saved here, a
        // later init for the same stored order skips the block.
        if (order!!.takeTime == null
            && !C.TRUE.equals(intent.getStringExtra("CONFIRM_ACCEPT_ORDER"), ignoreCase = true)
        ) {
            order!!.takeTime = DateUtil.currentTimeText
            viewModel.save(order!!)
            // Milliseconds between the order's start and the moment it was taken. For example,
            // with countdownTimeOut 45 and diff 43000, 45000 - 43000 = 2000 is below 3000, so the
            // order is missed at once.
            val diff =
                DateUtil.parseDate(order!!.takeTime)!!.time - DateUtil.parseDate(order!!.startTime)!!.time
            // Less than three seconds of the countdown left: the order counts as missed
            if (order!!.countdownTimeOut * 1000 - diff < 3000) {
                viewModel.save(order!!)
                miss()
                return
            }
            // With text-to-speech enabled, SpeechService receives the pickup street, the order id
            // and the sound id chosen from alertColor.
            if (CommonPrefModel.TTS) {
                val intent = Intent(applicationContext, SpeechService::class.java)
                intent.putExtra("text", order!!.fromStreet)
                intent.putExtra("ACTIVE_ORDER_ID", order!!.id)
                intent.putExtra("soundId", soundId)
                startService(intent)
            }
            // The order is marked visible before the push confirmation is sent. This is what lets
            // a later miss or skip be reported to the server.
            isOrderVisible = true
            liveDataObserver(
                viewModelUtil.errorLiveData,
                this@JobActivity
            ) {
                // Each push-confirm error may retry, logs the message (which must be non-null) and
                // reports an error event. The retry limit is kept by pushConfirmCount.
                if (++pushConfirmCount < 3) viewModelUtil.orderPushConfirm(
                    order!!.id, order!!.waveNumber
                )
                Logger.appendLog(it!!)
                Logger.appendLog("order push_confirm error")
                val bundle = Bundle()
                bundle.putLong("item_id", order!!.id)
                bundle.putString("level_name", "push-confirm")
                bundle.putString("status", "error")
                bundle.putString("method", "OrderNewPush")
                mFirebaseAnalytics.logEvent("select_content", bundle)
            }
            liveDataObserver(
                viewModelUtil.responseLiveData,
                this@JobActivity
            ) {
                Logger.appendLog(it.toString())
                Logger.appendLog("order push_confirm success")
                val bundle = Bundle()
                bundle.putLong("item_id", order!!.id)
                bundle.putString("level_name", "push-confirm")
                bundle.putString("status", "success")
                bundle.putString("method", "OrderNewPush")
                mFirebaseAnalytics.logEvent("select_content", bundle)
            }
            // Tells the server this order's push was received, using the order id and its wave
            // number. The two observers above handle the reply.
            viewModelUtil.orderPushConfirm(order!!.id, order!!.waveNumber)
        }
        liveDataObserver(
            viewModelOrder.responseAcceptLiveData,
            this@JobActivity
        ) { result ->
            Logger.appendLog("order accepted")
            // A successful accept stops the order sound and hides the progress indicator started
            // by accept. It then logs success events before the UI work below.
            MyTaxiDriver.stopSoundOrderNew()
            hideProgress()
            Logger.appendLog("order accepted")
            MyTaxiDriver.stopSoundOrderNew()
            val bundle = Bundle()
            bundle.putLong("item_id", order!!.id)
            bundle.putString("level_name", "accept")
            bundle.putString("status", "success")
            bundle.putString("method", "OrderNewPush")
            mFirebaseAnalytics.logEvent("select_content", bundle)
            Firebase.analytics.logEvent(
                "d_conversion_recieve_order_main_page",
                Bundle().apply {
                    putBoolean("is_accepted", true)
                })
            runOnUiThread {
                // The server result overwrites the client, payment, pricing, promo, air
                // conditioner, bonus and route fields on the local order. usedFixedPrice is
                // derived from whether fixedClientPrice is present.
                if (result != null && order != null) {
                    order?.let {
                        it.client = result.client
                        it.payment = result.payment
                        it.fixedPriceUnits = result.fixedPriceUnits
                        it.promoInfo = result.promoInfo
                        it.airConditioner = result.airConditioner
                        it.clientBonus = result.clientBonus
                        it.routePoints = result.routePoints
                        it.fixedClientPrice = result.fixedClientPrice
                        it.usedFixedPrice = result.fixedClientPrice != null
                        it.predictedPrice = result.predictedPrice

                        // An order accepted as a chain order is kept as the next order, not made active
                        if (CommonPrefModel.HAS_ACTIVE_ORDER && intent.getStringExtra(
                                C.ACTIVE_ORDER_TYPE
                            ) == C.CHAIN_ORDER
                        ) {
                            // A chain result carrying an errorId and a positive cancelOrderId only
                            // clears the chain flags. Otherwise the order is recorded as the chain
                            // order with its arrival start time, saved as NEW, and the driver
                            // returns to MainActivity.
                            if (result.errorId != null && result.cancelOrderId > 0) {
                                CommonPrefModel.HAS_CHAIN_ORDER = false
                                CommonPrefModel.CHAIN_ORDER_ID = 0
                            } else {
                                CommonPrefModel.HAS_CHAIN_ORDER = true
                                CommonPrefModel.CHAIN_ORDER_ID = it.id
                                CommonPrefModel.CHAIN_ORDER_START_ARRIVE_TIME =
                                    TimeUtil.currentTimeMillis()
                                CommonPrefModel.ORDER_CHAIN_SWITCH = false
                                it.takeTime = DateUtil.currentTimeText
                                it.type = Order.NEW
                                viewModel.save(it)
                                val intent = Intent(this, MainActivity::class.java)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(intent)
                                finish()
                            }
                        } else {
                            // For a normal order, tracking switches to mode 1 and the preferences
                            // record it as the active order with an arrival start time. The
                            // arriving flow then opens.
                            trackViewModel.setCurrentMode(1)
                            CommonPrefModel.HAS_ACTIVE_ORDER = true
                            CommonPrefModel.ACTIVE_ORDER_ID = it.id
                            CommonPrefModel.ORDER_START_ARRIVE_TIME = TimeUtil.currentTimeMillis()
                            showArrivingActivity()
                        }
                    }
                }
            }
        }
        // An accept error cancels the order locally and logs an error event. It also posts a
        // cancel notification and returns to MainActivity with order_cancel set; the same intent
        // is used for the notification and the navigation.
        liveDataObserver(
            viewModelOrder.errorLiveData,
            this@JobActivity
        ) { errorString ->
            MyTaxiDriver.stopSoundOrderNew()
            Logger.appendLog("order accept error")
            Logger.appendLog(errorString!!)
            hideProgress()
            // Must run before finish, since it marks the order CANCELED and resets the active or
            // chain order flags that MainActivity reads.
            orderDoCancel()
            val bundle = Bundle()
            bundle.putLong("item_id", order!!.id)
            bundle.putString("level_name", "accept")
            bundle.putString("status", "error")
            bundle.putString("error-message", errorString)
            bundle.putString("method", "OrderNewPush")
            mFirebaseAnalytics.logEvent("select_content", bundle)
            val intent = Intent(this@JobActivity, MainActivity::class.java)
            intent.putExtra("order_cancel", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            NotificationUtils.getInstance(MyTaxiDriver.context)
                .showOrderCancel(errorString, intent)
            startActivity(intent)
            finish()
        }
        liveDataObserver(
            viewModelOrder.errorObjectLiveData,
            this@JobActivity
        ) { e ->
            if (e.code == 500) {
                liveDataObserver(
                    viewModelOrderActive.responseOrderActiveLiveData,
                    this@JobActivity
                ) { orderActiveResult ->
                    Logger.appendLog("order restored")
                    viewModelOrder.responseAcceptLiveData.postValue(orderActiveResult)
                }
                liveDataObserver(
                    viewModelOrderActive.errorLiveData,
                    this@JobActivity
                ) { errString ->
                    viewModelOrder.errorLiveData.postValue(
                        errString!!
                    )
                }
                viewModelOrderActive.orderActive(order!!.id)
            }
            // An analytics event with status "success" and the error type is logged for every
            // error object, whatever its code.
            val bundle = Bundle()
            bundle.putLong("item_id", order!!.id)
            bundle.putString("level_name", "accept")
            bundle.putString("status", "success")
            bundle.putString("error-message-type", e.type)
            bundle.putString("method", "OrderNewPush")
            mFirebaseAnalytics.logEvent("select_content", bundle)
        }
        // Handles the reply to the busy switch made by miss. The response value becomes TimeUtil's
        // current time, and the missed counter is reset to 0.
        jobStatusViewModel.responseLiveData.observe(this@JobActivity) {
            hideProgress()
            TimeUtil.setCurrentTimeMillis(it)
            GlobalData.getInstance().putInt(C.ORDER_MISSED, 0)
            val bundle = Bundle()
            bundle.putString("method", "DriverStatus")
            bundle.putString(
                "status",
                if (MyTaxiDriver.isSendJob) "Free" else "Busy"
            )
            mFirebaseAnalytics.logEvent("select_item", bundle)
            settingViewModel.save(Setting("SEND_ME_JOB", MyTaxiDriver.isSendJob))
            // Mode 1 means an active order, and it is left alone. Otherwise tracking mode becomes
            // 2 when the driver accepts jobs and 3 when busy.
            if (trackViewModel.currentMode != 1) {
                val mode =
                    if (MyTaxiDriver.isSendJob) 2 else 3
                trackViewModel.setCurrentMode(mode)
            }
            showStartActivity()
        }
        // If the status change fails, the error is shown in an alert, but the activity still
        // returns to the main screen.
        jobStatusViewModel.errorLiveData.observe(this@JobActivity) {
            hideProgress()
            showAlert(Alert(it))
            showStartActivity()
        }
        // Two checks guard against a stale order: the seconds elapsed since orderStartTime give
        // the displayed countdown, and the milliseconds since startTime give the same
        // under-3-second test used above. For example, timeout 45 and secReal 10 give countDown
        // 35.
        val secReal = DateUtil.getSecondsInterval(order!!.orderStartTime)
        val diff = TimeUtil.currentTimeMillis() - DateUtil.parseDate(order!!.startTime)!!.time
        countDown = order!!.countdownTimeOut - secReal
        Logger.appendLog("order_count_down $countDown")

        // When less than three seconds remain, or the countdown is already below 1, the order is
        // treated as missed instead of shown.
        if (order!!.countdownTimeOut * 1000 - diff < 3000 || countDown < 1) {
            countDownTimer?.cancel()
            miss()
            return
        }

        if (CommonPrefModel.VIBRATOR_IS_ENABLED) {
            // Runs in lifecycleScope and vibrates once a second until the job is cancelled by the
            // progress callback or onDestroy, or the lifecycle scope ends.
            vibrationJob = lifecycleScope.launch {
                while (isActive) {
                    delay(1000)
                    VibratorHelper.vibrate(MyTaxiDriver.context)
                }
            }
        }

        // The map shows the driver's last tracked location from GlobalData, if it is a
        // TrackLocation, together with the order's pickup point.
        binding.map.setContent {
            DriverAppTheme {
                order?.let {
                    MapView(
                        GlobalData.getInstance()
                            .get(C.TRACK_LOCATION) as? TrackLocation?,
                        TrackLocation(
                            it.fromLatitude,
                            it.fromLongitude
                        ),
                        null,
                        savedInstanceState = savedInstanceState
                    )
                }
            }
        }

        binding.btnContinueComposeView.setContent {
            DriverAppTheme {
                // The continue button passes decreaseEnergy to its composable. Pressing it calls
                // miss(true), which is reported as a skip rather than a miss.
                ContinueComposable(order?.decreaseEnergy, { miss(true) })
            }
        }

        binding.orderBottomSheet.orderAcceptComposeView.setContent {
            DriverAppTheme {
                HandleWindowColors(isSystemInDarkTheme())
                // The composable receives the countdown computed above. When its progress
                // finishes, the order is missed and the vibration loop stops.
                OrderAcceptComposable(
                    order = order!!,
                    countDown = countDown,
                    acceptOnClick = { accept() },
                    onProgressFinished = {
                        miss()
                        vibrationJob?.cancel()
                    }
                )
            }
        }

        val analyticsItemsBundle = Bundle()
        // The ETA is whole minutes by integer division, so an arrivingTime of 150 gives 2. The
        // minimum price is cost plus surgePrice.
        analyticsItemsBundle.putInt("eta", order!!.arrivingTime / 60)
        analyticsItemsBundle.putDouble("eda", order!!.distance)
        analyticsItemsBundle.putLong("surge_price", order!!.surgePrice)
        analyticsItemsBundle.putLong(
            "minimum_price",
            order!!.cost + order!!.surgePrice
        )
        order!!.tariffOrder?.let {
            analyticsItemsBundle.putLong("tariff_id", it.id)
        }
        analyticsItemsBundle.putBoolean(
            "is_air_conditioner_enabled",
            order!!.isSwitchONAirConditioner
        )
        order!!.description?.let {
            analyticsItemsBundle.putString("comment", it)
        }
        (GlobalData.getInstance()
            .get(C.TRACK_LOCATION) as? TrackLocation)
            ?.let {
                analyticsItemsBundle.putString(
                    "driver_location",
                    "[${it.latitude},${it.longitude}]"
                )
            }
        analyticsItemsBundle.putString(
            "order_location",
            "[${order!!.fromLatitude},${order!!.fromLongitude}]"
        )
        // Route point fields are added only when the route point list exists. An empty list
        // reports false and 0.
        order?.routePoints?.routePointList?.let {
            analyticsItemsBundle.putBoolean(
                "with_route_points",
                it.size > 0
            )
            analyticsItemsBundle.putInt(
                "count_of_route_points",
                it.size
            )
        }
        Firebase.analytics.logEvent(
            "d_conversion_click_accept_order_button",
            analyticsItemsBundle
        )
        // The comment row is shown only for a non-empty description. The description is trimmed of
        // every character at or below a space before display.
        if (order!!.description != null && 0 != order!!.description?.length) {
            setViewVisible(R.id.ll_comment, View.VISIBLE)
            setText(R.id.tied_comment, order!!.description!!.trim { it <= ' ' }, 1002)
        }

    }

    /**
     * Clears notifications, marks the order CANCELED with no takeTime, and saves it. Which
     * preference flags are reset depends on the context: a chain order received while another
     * order is active clears only the chain flags, and any other order clears the active order and
     * border flags.
     */
    private fun orderDoCancel() {
        Notifications.clean(this@JobActivity, settingViewModel)
        order!!.type = Order.CANCELED
        order!!.takeTime = null
        if (CommonPrefModel.HAS_ACTIVE_ORDER && intent.getStringExtra(C.ACTIVE_ORDER_TYPE)
            == C.CHAIN_ORDER
        ) {
            CommonPrefModel.HAS_CHAIN_ORDER = false
            CommonPrefModel.CHAIN_ORDER_ID = 0
        } else {
            CommonPrefModel.IS_BORDER_ORDER = false
            CommonPrefModel.HAS_ACTIVE_ORDER = false
            CommonPrefModel.ACTIVE_ORDER_ID = 0
        }
        viewModel.save(order!!)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // The counter is set to -1 so that miss(true) raises it back to 0. A back press on a new
        // order therefore does not count toward the busy threshold.
        GlobalData.getInstance().putInt(C.ORDER_MISSED, -1)
        miss(true)
        Logger.appendLog("back button clicked")
    }

    private fun showStartActivity() {
        val intent = Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    fun accept() {
        // Accepting resets the consecutive-miss counter and stops the countdown timer. It then
        // shows progress until one of the accept observers fires.
        GlobalData.getInstance().putInt(C.ORDER_MISSED, 0)
        countDownTimer?.cancel()
        showProgress()
        val analyticsItemsBundle = Bundle()
        Firebase.analytics.logEvent(
            "d_conversion_click_accept_order_button",
            analyticsItemsBundle
        )
        viewModelOrder.accept(order!!.id, order!!.waveNumber)
    }

    private fun showArrivingActivity() {
        // The saved setting and order state let MainActivity open the arriving flow. The order id
        // travels in the intent as ORDER_ID.
        settingViewModel.save(Setting(C.ACTIVE_ORDER_TYPE, 1))
        isAccepted = true
        order!!.takeTime = DateUtil.currentTimeText
        order!!.type = Order.NEW
        viewModel.save(order!!)
        CommonPrefModel.ORDER_CHAIN_SWITCH = false
        val intent = Intent(this, MainActivity::class.java)
            .putExtra(C.ORDER_ID, order!!.id)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    /**
     * Any touch on the screen clears the order notifications.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        Notifications.clean(this, settingViewModel)
    }

    fun miss(isSkipped: Boolean = false) {
        Notifications.clean(this@JobActivity, settingViewModel)
        MyTaxiDriver.stopSoundOrderNew()
        val orderStatusAnalyticsItemsBundle = Bundle()
        // Only an order still of type NEW_JOB is recorded as missed. For a null order or any other
        // type, the activity simply returns to the main screen without touching the counter.
        if (order == null || order!!.type != Order.NEW_JOB) {
            showStartActivity()
            return
        }
        orderStatusAnalyticsItemsBundle.putInt("eta", order!!.arrivingTime / 60)
        orderStatusAnalyticsItemsBundle.putDouble("eda", order!!.distance)
        orderStatusAnalyticsItemsBundle.putLong("surge_price", order!!.surgePrice)
        orderStatusAnalyticsItemsBundle.putLong("minimum_price", order!!.cost + order!!.surgePrice)
        order!!.tariffOrder?.let {
            orderStatusAnalyticsItemsBundle.putLong("tariff_id", it.id)
        }
        orderStatusAnalyticsItemsBundle.putBoolean("is_air_conditioner_enabled", order!!.isSwitchONAirConditioner)
        order!!.description?.let {
            orderStatusAnalyticsItemsBundle.putString("comment", it)
        }
        (GlobalData.getInstance().get(C.TRACK_LOCATION) as? TrackLocation)?.let {
            orderStatusAnalyticsItemsBundle.putString(
                "driver_location",
                "[${it.latitude}, ${it.longitude}]"
            )
        }
        orderStatusAnalyticsItemsBundle.putString(
            "order_location",
            "[${order!!.fromLatitude}, ${order!!.fromLongitude}]"
        )
        orderStatusAnalyticsItemsBundle.putBoolean(
            "with_route_points",
            order!!.routePointList.size > 0
        )
        orderStatusAnalyticsItemsBundle.putInt(
            "count_of_route_points",
            order!!.routePointList.size
        )
        Firebase.analytics.logEvent(
            "d_conversion_click_skip_order_button",
            orderStatusAnalyticsItemsBundle
        )
        countDownTimer?.cancel()

        // The counter lives in GlobalData, so misses add up across order screens until an accept
        // or a successful status change resets it. For example, stored 4 becomes 5, which passes
        // the threshold below.
        missedCount = GlobalData.getInstance().getInt(C.ORDER_MISSED) + 1
        GlobalData.getInstance().putInt(C.ORDER_MISSED, missedCount)
        // The order is saved as MISSED with takeTime cleared before any server call, so the local
        // record does not depend on the request succeeding.
        order!!.type = Order.MISSED
        order!!.takeTime = null
        viewModel.save(order!!)
        // isSkipped chooses between orderSkip (a button or back press) and orderMiss (a timeout).
        // Neither call is made unless the push was confirmed as visible.
        if (isOrderVisible) {
            if (isSkipped) viewModelMiss.orderSkip(
                order!!.id,
                order!!.waveNumber
            )
            else viewModelMiss.orderMiss(
                order!!.id,
                order!!.waveNumber
            )

        }
        // After too many missed orders the driver is switched to busy
        if (missedCount > 4) {
            // With more than four consecutive misses, the driver is set to not receive jobs. The
            // activity waits for the job-status observers, which then return to MainActivity.
            showProgress()
            MyTaxiDriver.isSendJob = false
            jobStatusViewModel.changeJobStatus(MyTaxiDriver.isSendJob)
            return
        }
        showStartActivity()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleanup repeats here so that the sound, notifications, timer and vibration loop all stop
        // however the activity ends.
        MyTaxiDriver.stopSoundOrderNew()
        Notifications.clean(this@JobActivity, settingViewModel)
        countDownTimer?.cancel()
        vibrationJob?.cancel()
    }
}
