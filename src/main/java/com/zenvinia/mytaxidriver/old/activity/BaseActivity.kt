/*
 * Base activity that the app's screens extend. It sets day or night mode before creation, keeps
 * the screen on, and uses the companion flag isActive to track whether any instance is in the
 * foreground; alerts and progress dialogs check that flag. It reacts to event-bus events by
 * showing or hiding two kinds of progress dialog, alerts and snack bars. Connectivity arrives two
 * ways: ConnectionBuddy events, registered from onStart to onStop, drive checkOnline's background
 * probe and banner; a broadcast receiver, registered from onResume to onPause, records socket
 * status. Subclasses also inherit main-thread helpers that set text and visibility by view id.
 */
package com.zenvinia.mytaxidriver.old.activity

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.ViewPumpAppCompatDelegate
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.tapadoo.alerter.Alerter
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.receiveEvent
import com.zenvinia.mytaxidriver.core.util.fraud.isDualApp
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.api.json.OrderTipResult
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.dialog.Alert
import com.zenvinia.mytaxidriver.old.dialog.AlertDialogFragment
import com.zenvinia.mytaxidriver.old.dialog.InfoTipDialog
import com.zenvinia.mytaxidriver.old.dialog.ProgressDialogFragment
import com.zenvinia.mytaxidriver.old.dialog.ProgressDialogFragmentNotCancelable
import com.zenvinia.mytaxidriver.old.exception.NoConnectionException
import com.zenvinia.mytaxidriver.old.logger.Logger
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.settings.SettingViewModel
import com.zenvinia.mytaxidriver.old.presentation.tracking.TrackingViewModel
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.ConnectivityHelper
import com.zenvinia.mytaxidriver.old.util.FontUtil
import com.zenvinia.mytaxidriver.old.util.GlobalData
import com.zenvinia.mytaxidriver.old.util.LiveDataBus
import com.zenvinia.mytaxidriver.old.util.SocketConnectionChangedListener
import com.zenvinia.mytaxidriver.old.util.SunUtils
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import com.zenvinia.mytaxidriver.old.view.airsnackbar.AirySnackBar
import com.zenvinia.mytaxidriver.old.view.airsnackbar.AirySnackBarProgressBar
import com.zenvinia.mytaxidriver.old.view.airsnackbar.TextAttribute
import com.zenvinia.mytaxidriver.old.view.airsnackbar.Type
import com.zplesac.connectionbuddy.ConnectionBuddy
import com.zplesac.connectionbuddy.interfaces.ConnectivityChangeListener
import com.zplesac.connectionbuddy.models.ConnectivityEvent
import dev.b3nedikt.app_locale.AppLocale
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import timber.log.Timber

open class BaseActivity : AppCompatActivity(), SocketConnectionChangedListener,
    ConnectivityChangeListener {

    /**
     * Written on a background thread inside checkOnline's doAsync block and read right after on
     * the UI thread. It holds the last probe result and stays false until the first check
     * finishes.
     */
    var isOnline = false
    /**
     * Starts true so the first offline result shows the no-connection banner. After that the
     * banner is shown again only once an online result resets this flag, so repeated 3-second
     * rechecks do not stack banners.
     */
    private var wasOnline = true
    /**
     * Created on the first showProgress call and reused afterwards; never set back to null.
     */
    private var progressDialogFragment: ProgressDialogFragment? = null
    private var progressDialogFragmentNotCancelable: ProgressDialogFragmentNotCancelable? = null
    /**
     * Set when show is called and cleared by hideProgress, so a second showProgress does not call
     * show again; setProgressShown lets callers overwrite it.
     */
    private var isProgressShown = false
    private var isProgressShownNotCancelable = false
    /**
     * The 30-second auto-hide timer for the cancelable progress dialog; the accessors below let
     * callers cancel or replace it.
     */
    private var dialogTimer: CountDownTimer? = null
    /**
     * Bound to the main looper so rechecks posted by checkOnline run on the UI thread, and
     * onDestroy can remove them.
     */
    private val onlineCheckHandler = Handler(Looper.getMainLooper())
    private val onlineCheckRunnable = Runnable { checkOnline() }

    /**
     * Both view models come from a ViewModelProvider scoped to this activity and are created only
     * on first access.
     */
    protected val trackViewModel by lazyNotThreadSafe { ViewModelProvider(this)[TrackingViewModel::class.java] }
    val settingViewModel by lazyNotThreadSafe { ViewModelProvider(this)[SettingViewModel::class.java] }

    /**
     * Auto-hide timer for the not-cancelable progress dialog, handled like dialogTimer.
     */
    private var countdownTimerNotCancelable: CountDownTimer? = null
    /**
     * Read from R.bool.isInLandscape in onCreate, so resource qualifiers decide it, not the live
     * rotation.
     */
    protected var isInLandscapeMode = false
    /**
     * Filled by getAutoTheme from GlobalData's C.THEME value, which defaults to LIGHT or DARK by
     * time of day.
     */
    protected var themeInd = 0

    /**
     * Assigned first thing in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    fun getDialogTimer(): CountDownTimer? {
        return dialogTimer
    }

    fun setDialogTimer(dialogTimer: CountDownTimer?) {
        this.dialogTimer = dialogTimer
    }

    /**
     * Reads the theme resource id by calling ContextThemeWrapper.getThemeResId through reflection.
     * Any reflection failure is logged and the getter returns 0, which matches neither driver
     * theme, so callers treat the theme as unknown.
     */
    private val currentTheme: Int
        get() {
            var theme = 0
            try {
                val m: Method = ContextThemeWrapper::class.java.getMethod("getThemeResId")
                // Lets invoke reach the method whatever its declared visibility.
                m.setAccessible(true)
                theme = m.invoke(this) as Int
            } catch (e: NoSuchMethodException) {
                Timber.e(e, "Failed to get theme resource ID")
            } catch (e: IllegalAccessException) {
                Timber.e(e, "Failed to get theme resource ID")
            } catch (e: InvocationTargetException) {
                Timber.e(e, "Failed to get theme resource ID")
            } catch (e: IllegalArgumentException) {
                Timber.e(e, "Failed to get theme resource ID")
            }
            return theme
        }

    /**
     * Night mode from themeInit and the requested orientation are set before super.onCreate, so
     * they are already in place when the delegate creates the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        isInLandscapeMode = resources.getBoolean(R.bool.isInLandscape)
        // Passing 0 turns off the window's enter and exit animations.
        window.setWindowAnimations(0)

        themeInit()

        // When R.bool.portrait_only is true, the activity follows the sensor but stays in portrait
        // or reverse portrait.
        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        // Keeps the display on while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Shared by all BaseActivity instances; it gates alerts and dialogs and is cleared in
        // onPause.
        BaseActivity.isActive = true
        // Seeds the socket status at creation; handshakeReceiver updates it later.
        connected = MyTaxiDriver.isSocketConnected()
        // Each tip result posted on the "info_tip" channel opens an InfoTipDialog that cannot be
        // cancelled. After showing it, the whole LiveDataBus bus is cleared, not just this
        // channel. Any exception while showing is printed and ignored.
        LiveDataBus.get().getChannel("info_tip", OrderTipResult::class.java)
            .observe(this, Observer { orderTipResult: OrderTipResult ->
                try {
                    val infoTipDialog = InfoTipDialog(orderTipResult.orderId, orderTipResult.tipAmount)
                    infoTipDialog.isCancelable = false
                    infoTipDialog.show(this@BaseActivity.supportFragmentManager, "info_tip")
                    LiveDataBus.get().bus.clear()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
        ConnectionBuddy.getInstance().clearNetworkCache(this, savedInstanceState)
        subscribeEventBus()

        // When isDualApp reports a cloned install, a blocking dialog appears whose only button
        // ends the process.
        if (isDualApp(this)) {
            val reason = resources.getString(R.string.dual_app_reason)
            dualAppRestrictionDialog(reason)
        }

    }

    /**
     * Not cancelable, so back presses and outside touches cannot close it. OK finishes the
     * activity and then kills this app's own process, so nothing runs after the click.
     */
    private fun dualAppRestrictionDialog(reason: String) {
        AlertDialog.Builder(this)
                .setIcon(R.drawable.ic_warning)
                .setTitle(resources.getString(R.string.clone_app))
                .setCancelable(false)
                .setPositiveButton(resources.getString(R.string.ok)) { _, _ ->
                    finish()
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
                .setMessage(reason)
                .show()
    }

    /**
     * Each receiveEvent call binds one event type to a UI action on this activity. MinuteTick
     * re-runs the automatic theme check every time it arrives.
     */
    private fun subscribeEventBus() {
        receiveEvent<Event.MinuteTick> {
            checkTheme()
        }
        receiveEvent<Event.ShowProgress> {
            showProgress()
        }
        receiveEvent<Event.ShowProgressNotCancelable> {
            showProgressNotCancelable()
        }
        receiveEvent<Event.HideProgress> {
            hideProgress()
        }
        receiveEvent<Event.HideProgressNotCancelable> {
            hideProgressNotCancelable()
        }
        receiveEvent<Event.ShowAlert> {
            showAlert(it.value)
        }

        // Opens Wi-Fi settings, or the general wireless settings if no activity handles the first
        // intent. If neither exists, the event is dropped.
        receiveEvent<Event.OpenNetworkSettings> {
            try {
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            } catch (e: ActivityNotFoundException) {
                try {
                    startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                } catch (e: ActivityNotFoundException) {
                    // ignore
                }
            }
        }

        receiveEvent<Event.ShowSurgeSnackBar> {
            // Declared before make so the progress-bar lambda can capture it. The lambda does
            // nothing if it is called before make returns.
            var snackBar : AirySnackBar? = null
            // Built with a 10000 duration for its progress bar. The snack bar's own duration is
            // then set to LENGTH_INDEFINITE, so the bar does not time out itself; the progress-bar
            // lambda is what dismisses it.
            snackBar = AirySnackBar.make(
                    context = this@BaseActivity,
                    type = Type.Info,
                    duration = 10000,
                    airySnackBarProgressBar = AirySnackBarProgressBar { snackBar?.dismiss() },
                    listOfTextAttributes = listOf(TextAttribute.Text(it.value))
            )
            snackBar?.duration = BaseTransientBottomBar.LENGTH_INDEFINITE
            snackBar?.show()
        }

        // A short notice (as the chain switch's answer), shown as long as the surge one; an alert
        // shows as a warning.
        receiveEvent<Event.ShowToast> {
            // make may return null, in which case nothing is shown.
            AirySnackBar.make(
                    context = this@BaseActivity,
                    type = if (it.alert) Type.Warning else Type.Info,
                    duration = 10000,
                    listOfTextAttributes = listOf(TextAttribute.Text(getString(it.massage)))
            )?.show()
        }

    }

    /**
     * Created once, on the first getDelegate call. It wraps the base delegate, and contexts go
     * through AppLocale::wrap.
     */
    private val appCompatDelegate: AppCompatDelegate by lazy {
        ViewPumpAppCompatDelegate(
            baseDelegate = super.getDelegate(),
            baseContext = this,
            wrapContext = AppLocale::wrap
        )
    }

    /**
     * Every AppCompat call made through getDelegate, including the one in super.onCreate, uses the
     * wrapped delegate.
     */
    override fun getDelegate(): AppCompatDelegate {
        return appCompatDelegate
    }

    /**
     * MAP_MODE picks the night mode. Any value other than the three known modes falls back to the
     * automatic theme.
     */
    private fun themeInit() {
        when (CommonPrefModel.MAP_MODE) {
            C.AUTO_MODE -> getAutoTheme()
            C.DAY_MODE -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            C.NIGHT_MODE -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            else -> getAutoTheme()
        }

    }

    /**
     * Always refreshes APP_THEME_LIGHT from the daytime check, but changes night mode only when
     * the current theme is neither driver theme. In that case a stored C.THEME value wins over the
     * time of day. Example: at night ind is DARK, yet if GlobalData holds LIGHT, the mode becomes
     * MODE_NIGHT_NO. If the theme is already Theme_Driver_Dark, only the flag changes; checkTheme
     * handles later switches.
     */
    private fun getAutoTheme() {
        val theme = currentTheme
        CommonPrefModel.APP_THEME_LIGHT = SunUtils.isDayTimeInTashkent()
        if (theme != R.style.Theme_Driver_Light && theme != R.style.Theme_Driver_Dark) {
            val ind = if (SunUtils.isDayTimeInTashkent()) C.LIGHT else C.DARK
            themeInd = GlobalData.getInstance().getInt(C.THEME, ind)
            if (themeInd == C.LIGHT) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }
    }

    /**
     * Takes a String, so it does not override Activity.setTheme(Int). A null or unknown value
     * changes nothing. Day and night modes also set APP_THEME_LIGHT; auto mode leaves that to
     * getAutoTheme.
     */
    fun setTheme(themeValue: String?) {
        if (themeValue != null) {
            if (themeValue == C.AUTO_MODE) {
                getAutoTheme()
            } else if (themeValue == C.DAY_MODE) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                CommonPrefModel.APP_THEME_LIGHT = true
            } else if (themeValue == C.NIGHT_MODE) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                CommonPrefModel.APP_THEME_LIGHT = false
            }
        }
    }

    /**
     * Needs a support action bar; if none is set, the !! throws NullPointerException.
     */
    protected fun homeAsUpWithTitle(titleText: String) {
        val ab = supportActionBar
        ab!!.setDisplayShowHomeEnabled(true)
        ab.setDisplayHomeAsUpEnabled(true)
        ab.title = titleText
    }

    /**
     * Empty hooks that handshakeReceiver calls on socket status 0 and 2; subclasses override them
     * to react.
     */
    override fun onConnected() {}

    override fun onDisconnected() {}
    /**
     * On connect, the banner is cleared only if checkOnline's probe confirms the network. On
     * disconnect, internetConnected drops at once and a banner with infinite duration appears; it
     * stays until checkOnline hides it.
     */
    override fun onConnectionChange(event: ConnectivityEvent) {
        // state value 1 means connected
        if (1 == event.state.value) {
            Logger.appendLog("internet connection is connected")
            checkOnline()
        } else {
            internetConnected = false
            Logger.appendLog("internet connection is disconnected")
            Alerter.create(this@BaseActivity)
                .setText(R.string.no_connection)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setIconColorFilter(0)
                .setBackgroundColorRes(R.color.colorError)
                .enableInfiniteDuration(true)
                .show()
        }
    }

    /**
     * Connectivity events arrive only while the activity is started. Every start also sets
     * MainActivity.activeOrder to true.
     */
    override fun onStart() {
        super.onStart()
        ConnectionBuddy.getInstance().registerForConnectivityEvents(this, this)
        MainActivity.activeOrder = true
    }

    override fun onStop() {
        // Unregisters before super.onStop, pairing with the registration in onStart.
        ConnectionBuddy.getInstance().unregisterFromConnectivityEvents(this)
        super.onStop()
    }

    override fun onDestroy() {
        // Drops any pending recheck so checkOnline does not run again for a destroyed activity.
        onlineCheckHandler.removeCallbacks(onlineCheckRunnable)
        super.onDestroy()
    }

    /**
     * NoConnectionException maps to the network-settings alert. Any other exception shows its
     * message, which may be null.
     */
    open fun processError(e: Exception) {
        if (e is NoConnectionException) {
            showAlert(Alert(Alert.CHECK_NETWORK_SETTINGS))
        } else {
            showAlert(Alert(e.message))
        }
    }

    /**
     * Returns null and shows nothing while no BaseActivity is in the foreground. If creating or
     * showing fails, the exception is printed rather than rethrown, and the instance (or null) is
     * still returned.
     */
    fun showAlert(alert: Alert): AlertDialogFragment? {
        var alertDialogFragment: AlertDialogFragment? = null
        if (BaseActivity.isActive) {
            try {
                alertDialogFragment = AlertDialogFragment.newInstance(this)
                alertDialogFragment!!.show(alert)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return alertDialogFragment
    }

    /**
     * Wraps the id in an Alert and discards the returned fragment.
     */
    fun showAlert(alertId: Int) {
        showAlert(Alert(alertId))
    }

    /**
     * Acts only in auto mode, and only when the current theme disagrees with the time of day.
     * Example: with Theme_Driver_Light at night, ind is DARK, so night mode turns on and
     * APP_THEME_LIGHT becomes false. An unknown theme id, such as the 0 from failed reflection,
     * changes nothing.
     */
    private fun checkTheme() {
        val ind = if (SunUtils.isDayTimeInTashkent()) C.LIGHT else C.DARK
        val theme = currentTheme
        if (C.AUTO_MODE == CommonPrefModel.MAP_MODE) {
            if (R.style.Theme_Driver_Light == theme) {
                if (C.DARK == ind) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    CommonPrefModel.APP_THEME_LIGHT = false
                }
            } else if (R.style.Theme_Driver_Dark == theme) {
                if (C.LIGHT == ind) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    CommonPrefModel.APP_THEME_LIGHT = true
                }
            }
        }
    }

    /**
     * Restarts this same activity class with the old extras plus the chosen C.THEME and a
     * RESTART_REQUIRED flag. finish is called before startActivity, and NO_ANIMATION skips the
     * transition.
     */
    protected fun changeThemeRuntime(themeInd: Int) {
        val intent = Intent(this, javaClass)
        val extras = this.intent
        if (extras != null) {
            intent.putExtras(extras)
        }
        intent.putExtra(C.THEME, themeInd)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("RESTART_REQUIRED", true)
        finish()
        startActivity(intent)
    }

    /**
     * A cancellation that arrives while no BaseActivity is in the foreground produces no alert.
     */
    private fun onOrderCanceled(orderId: Long?) {
        if (BaseActivity.isActive) {
            showAlert(Alert(Alert.ORDER_CANCELED_BY_USER, null, orderId))
        }
    }

    private fun onOrderChainCanceled(orderId: Long?) {
        if (BaseActivity.isActive) {
            showAlert(Alert(Alert.ORDER_CHAIN_CANCELED_BY_USER, null, orderId))
        }
    }

    /**
     * Changes only the guard flag, not the dialog. Setting false while the dialog is shown lets
     * the next showProgress call show again.
     */
    fun setProgressShown(isProgressShown: Boolean) {
        this.isProgressShown = isProgressShown
    }

    /**
     * The value is forwarded only once the not-cancelable dialog exists; otherwise it is dropped.
     */
    fun setProgressPercent(progressPercent: Int) {
        if (progressDialogFragmentNotCancelable != null) {
            progressDialogFragmentNotCancelable!!.setProgress(progressPercent)
        }
    }

    /**
     * Does nothing in the background or if the dialog is already added. Otherwise it restarts the
     * 30-second timer and calls show only when the guard flag is false. Example: calls at t=0s and
     * at t=20s, before the fragment is added, restart the timer, so hideProgress fires at t=50s.
     */
    fun showProgress() {
        if (BaseActivity.isActive) {
            if (progressDialogFragment != null && progressDialogFragment!!.isAdded) {
                return
            }
            if (progressDialogFragment == null) {
                progressDialogFragment = ProgressDialogFragment.newInstance(this)
            }
            dialogTimer?.cancel()
            // onTick is empty and runs each second; only onFinish matters.
            dialogTimer = object : CountDownTimer(30000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    hideProgress()
                }
            }.start()
            if (!isProgressShown) {
                isProgressShown = true
                try {
                    // Failures from show are swallowed. The flag stays true, so later calls skip
                    // show until hideProgress resets it.
                    progressDialogFragment!!.show()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Same flow as showProgress, with its own dialog, timer and flag. It returns the dialog so
     * callers can update it, for example through setProgressPercent. The result is null if the
     * dialog was never created while in the foreground.
     */
    fun showProgressNotCancelable(): ProgressDialogFragmentNotCancelable? {
        if (BaseActivity.isActive) {
            if (progressDialogFragmentNotCancelable != null && progressDialogFragmentNotCancelable!!.isAdded) {
                return progressDialogFragmentNotCancelable
            }
            if (progressDialogFragmentNotCancelable == null) {
                progressDialogFragmentNotCancelable =
                    ProgressDialogFragmentNotCancelable.newInstance(this)
            }
            countdownTimerNotCancelable?.cancel()
            countdownTimerNotCancelable = object :
                CountDownTimer(30000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    hideProgressNotCancelable()
                }
            }.start()
            if (!isProgressShownNotCancelable) {
                isProgressShownNotCancelable = true
                try {
                    progressDialogFragmentNotCancelable!!.show()
                } catch (e: Exception) {
                }
            }
            return progressDialogFragmentNotCancelable
        }
        return progressDialogFragmentNotCancelable
    }

    /**
     * Works when nothing is shown: a null dialog or timer is skipped, and dismiss errors are
     * printed. The flag is reset first so the next showProgress can show again.
     */
    fun hideProgress() {
        isProgressShown = false
        try {
            progressDialogFragment?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialogTimer?.cancel()
    }

    /**
     * Mirror of hideProgress for the not-cancelable dialog and its timer.
     */
    fun hideProgressNotCancelable() {
        isProgressShownNotCancelable = false
        try {
            progressDialogFragmentNotCancelable?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        countdownTimerNotCancelable?.cancel()
    }

    /**
     * Clearing isActive stops alerts and progress from being shown. The unregister is wrapped
     * because unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    override fun onPause() {
        super.onPause()
        BaseActivity.isActive = false
        try {
            unregisterReceiver(handshakeReceiver)
        } catch (e: Exception) {
        }
        // Visible progress dialogs get their onPause called directly; onResume below does the
        // matching call.
        if (progressDialogFragment != null && progressDialogFragment!!.isVisible) {
            progressDialogFragment!!.onPause()
        }
        if (progressDialogFragmentNotCancelable != null && progressDialogFragmentNotCancelable!!.isVisible) {
            progressDialogFragmentNotCancelable!!.onPause()
        }
    }

    /**
     * Registers handshakeReceiver for two actions. From API 33 the flag overload is used, and
     * RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
     */
    override fun onResume() {
        super.onResume()
        val filter = IntentFilter("com.zenvinia.mytaxidriver.old.connection_changed")
        filter.addAction("logout")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(handshakeReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(handshakeReceiver, filter)
        }
        BaseActivity.isActive = true
        if (progressDialogFragment != null && progressDialogFragment!!.isVisible) {
            progressDialogFragment!!.onResume()
        }
        if (progressDialogFragmentNotCancelable != null && progressDialogFragmentNotCancelable!!.isVisible) {
            progressDialogFragmentNotCancelable!!.onResume()
        }
        // Every resume reruns the online probe, which may show or clear the banner.
        checkOnline()
        // Runs once the socket connected count reaches DRIVER_SOCKET_FAILED_COUNT; for example, 3
        // against 3 passes. If the app is also subject to battery optimization, one analytics
        // event is logged per resume, chosen by driver state. An active or chain order logs the
        // ride event with order_id. isSendJob true logs the free event; otherwise the busy event
        // is logged.
        if (CommonPrefModel.DRIVER_SOCKET_FAILED_COUNT <= MyTaxiDriver.getSocketConnectedCount()) {
            val pm = getSystemService(POWER_SERVICE) as PowerManager
            val isIgnoringBatteryOptimizations = pm.isIgnoringBatteryOptimizations(packageName)
            if (!isIgnoringBatteryOptimizations) {
                val bundle = Bundle()
                if (CommonPrefModel.HAS_ACTIVE_ORDER || CommonPrefModel.HAS_CHAIN_ORDER) {
                    bundle.putLong("order_id", CommonPrefModel.ACTIVE_ORDER_ID)
                    Firebase.analytics.logEvent("d_socket_failed_app_collapsed_ride", bundle)
                } else if (MyTaxiDriver.isSendJob()) {
                    Firebase.analytics.logEvent("d_socket_failed_app_collapsed_free", bundle)
                } else {
                    Firebase.analytics.logEvent("d_socket_failed_app_collapsed_busy", bundle)
                }
            }
        }
    }

    /**
     * Ignores "logout" broadcasts. For any other action, a missing status defaults to 0 and is
     * treated as a disconnect. Status 0 stores the disconnection time and status 2 the connection
     * time in GlobalData; both come from the LAST_CONNECTION_MILLS extra, or the current time if
     * it is absent. Other values only update connected.
     */
    private var handshakeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("logout" != intent.action) {
                connected = intent.getIntExtra("status", 0)
                if (connected == 0) {
                    GlobalData.getInstance().put(
                        C.LAST_DISCONNECTION_MILLS,
                        intent.getLongExtra(C.LAST_CONNECTION_MILLS, TimeUtil.currentTimeMillis())
                    )
                    onDisconnected()
                } else if (connected == 2) {
                    GlobalData.getInstance().put(
                        C.LAST_CONNECTION_MILLS,
                        intent.getLongExtra(C.LAST_CONNECTION_MILLS, TimeUtil.currentTimeMillis())
                    )
                    onConnected()
                }
            }
        }
    }

    @Synchronized
    private fun checkOnline() {
        doAsync {
            isOnline = ConnectivityHelper.isConnectedToNetwork(this@BaseActivity)
            uiThread {
                when {
                    isOnline -> {
                        internetConnected = true
                        Alerter.hide()
                        Logger.appendLog("internet is online")
                        wasOnline = true
                    }
                    else -> {
                        if (wasOnline) {
                            Logger.appendLog("internet is offline")
                            Alerter.create(this@BaseActivity)
                                .setText(R.string.no_connection)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setIconColorFilter(0)
                                .setBackgroundColorRes(R.color.colorError)
                                .enableInfiniteDuration(true)
                                .show()
                            wasOnline = false
                        }
                        // A single pending re-check is kept on the main looper; none is posted
                        // once the activity is destroyed.
                        onlineCheckHandler.removeCallbacks(onlineCheckRunnable)
                        if (!isDestroyed) {
                            onlineCheckHandler.postDelayed(onlineCheckRunnable, 3000)
                        }
                    }
                }
            }
        }
    }

    /**
     * Every setText and visibility helper posts its work through runOnUiThread, so they can be
     * called from any thread. An id with no matching view is skipped silently.
     */
    protected fun setText(id: Int, text: String) {
        runOnUiThread {
            val textView = findViewById<TextView>(id)
            textView?.text = text
        }
    }

    protected fun setText(text: String, vararg ids: Int) {
        runOnUiThread {
            for (id in ids) {
                val textView = findViewById<TextView>(id)
                textView?.text = text
            }
        }
    }

    /**
     * The number is shown through toString, with no formatting.
     */
    protected fun setText(id: Int, text: Long) {
        runOnUiThread {
            val textView = findViewById<TextView>(id)
            textView?.text = text.toString()
        }
    }

    protected fun setText(id: Int, text: CharSequence) {
        runOnUiThread {
            val textView = findViewById<TextView>(id)
            textView?.text = text
        }
    }

    /**
     * The typeface is resolved by FontUtil.getTypeface from typefaceStyle and applied together
     * with the text.
     */
    protected fun setText(id: Int, text: String, typefaceStyle: Int) {
        runOnUiThread {
            val textView = findViewById<TextView>(id)
            if (textView != null) {
                textView.text = text
                textView.typeface = FontUtil.getTypeface(typefaceStyle)
            }
        }
    }

    /**
     * Adds strike-through with a bitwise OR that keeps the other paint flags. Nothing in this
     * class removes it, so a reused view stays struck through.
     */
    protected fun setTextStrike(id: Int, text: String) {
        runOnUiThread {
            val textView = findViewById<TextView>(id)
            if (textView != null) {
                textView.text = text
                textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
    }

    /**
     * Accepts any object and shows its toString.
     */
    protected fun setTextStrike(text: Any, vararg ids: Int) {
        runOnUiThread {
            for (id in ids) {
                val textView = findViewById<TextView>(id)
                if (textView != null) {
                    textView.text = text.toString()
                    textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
        }
    }

    /**
     * Here text is a string resource id resolved by TextView.setText(int), not a number to
     * display. To show the number 5, use the Long overload.
     */
    protected fun setText(id: Int, text: Int) {
        runOnUiThread {
            val textView = findViewById<TextView>(id)
            textView?.setText(text)
        }
    }

    /**
     * visible takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    protected fun setViewVisible(id: Int, visible: Int) {
        runOnUiThread {
            val view = findViewById<View>(id)
            view?.visibility = visible
        }
    }

    protected fun setViewsVisible(vararg ids: Int) {
        runOnUiThread {
            for (id in ids) {
                val view = findViewById<View>(id)
                view?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Power-key events that reach the activity are consumed and send ACTION_CLOSE_SYSTEM_DIALOGS.
     * All other keys take the default path.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_POWER) {
            Timber.i("Dispatch event power")
            sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Process-wide state shared by all instances. isActive gates UI. connected holds the socket
     * status, where handshakeReceiver treats 0 as disconnected and 2 as connected.
     * internetConnected is set by the connectivity callbacks and checks.
     */
    companion object {
        var isActive = false

        var connected = 0
        var autoChangeOff = false
        var internetConnected = false
    }

}
