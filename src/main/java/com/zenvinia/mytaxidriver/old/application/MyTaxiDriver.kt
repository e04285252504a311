/*
 * Application class that starts the app's libraries at launch and keeps one shared WebSocket
 * client, its status and its alert sounds in companion-object state. onCreate sets the static
 * context and application first, installs a crash handler that relaunches MainActivity,
 * initialises the libraries, routes socket messages to BaseManager, and listens for clock
 * broadcasts and StopSocket events. Callers start the socket with startIntervalTimer. The client's
 * onOpen, onClose and onError update isSocketConnected (0 or 2), play sounds, broadcast
 * connection_changed intents and schedule retries through reconnect, which keeps at most one
 * attempt pending, 5000 ms ahead. closeSocket tears the client down, and playSound lets only one
 * clip play at a time.
 */
package com.zenvinia.mytaxidriver.old.application

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.appsflyer.AppsFlyerLib
import com.chibatching.kotpref.Kotpref
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.onesignal.OneSignal
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.ChannelScope
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.core.util.map.MapLibreOkHttpClientSelector
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.manager.BaseManager
import com.zenvinia.mytaxidriver.old.model.SocketCallback
import com.zenvinia.mytaxidriver.old.presentation.extensions.clear
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.settings.SettingViewModel
import com.zenvinia.mytaxidriver.old.presentation.socketConfigs.ConfigViewModel
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.ConnectivityHelper
import com.zenvinia.mytaxidriver.old.util.GlobalData
import com.zenvinia.mytaxidriver.old.util.GsonSingleton
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import com.zenvinia.mytaxidriver.old.util.TypefaceUtil
import com.zenvinia.mytaxidriver.online_registration.common.FirebaseEvent
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.track.presentation.TrackingService
import com.zplesac.connectionbuddy.ConnectionBuddy
import com.zplesac.connectionbuddy.ConnectionBuddyConfiguration
import dagger.hilt.android.HiltAndroidApp
import dev.b3nedikt.reword.RewordInterceptor
import dev.b3nedikt.viewpump.ViewPump
import io.sentry.android.core.performance.AppStartMetrics
import java.net.URI
import java.net.URISyntaxException
import java.util.HashMap
import kotlinx.coroutines.launch
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.jetbrains.anko.doAsync
import org.maplibre.android.LibraryLoader
import org.maplibre.android.MapLibre
import timber.log.Timber
import uz.mytaxi.logger.api.Logger
import com.zenvinia.mytaxidriver.old.logger.Logger as OldLogger

const val ONE_SIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"

/**
 * Hilt generates the Hilt_MyTaxiDriver base class, whose onCreate performs injection, so the
 * statements placed before super.onCreate() run before injection.
 */
@HiltAndroidApp(Application::class)
class MyTaxiDriver : Hilt_MyTaxiDriver() {

    /**
     * Created on first use in its own ViewModelStore. The factory reads application, so
     * application must already be assigned when this is first touched.
     */
    private val configViewModel by lazyNotThreadSafe {
        ViewModelProvider(
            ViewModelStore(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[ConfigViewModel::class.java]
    }

    // Schedules MainActivity to start again shortly after a crash, then hands over to the default handler.
    private val handler = Thread.UncaughtExceptionHandler { thread, e ->
        try {
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity context,
            // and CLEAR_TASK gives the relaunch a fresh task.
            val intent = Intent(applicationContext, MainActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            )
            val pendingIntent = PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE
            )
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The indexed set is Kotlin syntax for AlarmManager.set(type, time, operation);
            // RTC_WAKEUP fires 2000 ms after TimeUtil.currentTimeMillis() even if the device is
            // asleep.
            alarmManager[AlarmManager.RTC_WAKEUP, TimeUtil.currentTimeMillis() + 2000] = pendingIntent
            // The default handler normally ends the process, so it is called only after the alarm
            // is set; any exception thrown here is only printed.
            androidDefaultUEH!!.uncaughtException(thread, e)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private var androidDefaultUEH: Thread.UncaughtExceptionHandler? = null

    /**
     * Runs once per process before any activity, service or receiver of the app is created, so
     * everything set here is ready for them.
     */
    override fun onCreate() {
        AppStartMetrics.onApplicationCreate(this)
        // context and application are assigned before anything else because the lazy ViewModels,
        // playSound and the socket code all read them.
        context = applicationContext
        application = this
        // The previous default handler is kept so the crash handler can hand off to it; installing
        // the new one before super.onCreate() also covers crashes during the rest of start-up.
        androidDefaultUEH = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(handler)
        super.onCreate()
        FacebookSdk.sdkInitialize(applicationContext)
        AppEventsLogger.activateApp(this)
        ViewPump.init(RewordInterceptor)
        Logger.initialize(this)
        TypefaceUtil.overrideFont(applicationContext, "sans-serif", "fonts/Roboto-Regular.ttf")
        Kotpref.init(context)
        FirebaseApp.initializeApp(applicationContext)

        Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)

        configViewModel.loadRemoteConfigParameters()

        // The custom loader skips a null library name instead of passing it to System.loadLibrary,
        // which throws on null.
        LibraryLoader.setLibraryLoader(object : LibraryLoader() {
            override fun load(name: String?) {
                if (name != null) {
                    System.loadLibrary(name)
                }
            }
        })
        MapLibre.getInstance(this)
        MapLibreOkHttpClientSelector.selectClient()
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID")
        // Consent is marked as not required and given, then the push subscription is opted in, so
        // nothing here prompts the user before OneSignal registers.
        OneSignal.consentRequired = false
        OneSignal.consentGiven = true
        OneSignal.User.pushSubscription.optIn()
        // AppsFlyer is configured with debug logging off and no conversion listener (null), then
        // started for this application.
        AppsFlyerLib.getInstance().apply {
            setDebugLog(false)
            init("YOUR_APPSFLYER_DEV_KEY", null, this@MyTaxiDriver)
        }
        AppsFlyerLib.getInstance().start(this)

        val configuration = ConnectionBuddyConfiguration.Builder(this).build()
        ConnectionBuddy.getInstance().init(configuration)

        // Both singletons are set up before the socket callback, because the socket code reads and
        // writes GlobalData.
        GsonSingleton.initInstance()
        GlobalData.initInstance()
        // Every message the socket receives goes to BaseManager's dispatcher.
        setSocketCallback(BaseManager(this))

        // Reads every broadcast-channel event while ChannelScope runs. tags is empty, so any
        // StopSocket event closes the socket whatever its tag.
        ChannelScope().launch {
            val tags = emptyArray<String>()
            for (channelEvent in broadcastChannel.openSubscription()) {
                if (channelEvent.event is Event.StopSocket) {
                    if (tags.isEmpty() || channelEvent.tag in tags) {
                        MyTaxiDriver.closeSocket()
                    }
                }
            }
        }

        // A clock or time-zone change resyncs TimeUtil and logs which of the two happened; each
        // minute tick posts MinuteTick and saves the time.
        val timeTickReceiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context, intent: Intent) {
                if (intent.action == Intent.ACTION_TIME_CHANGED ||
                    intent.action == Intent.ACTION_TIMEZONE_CHANGED ||
                    intent.action == Intent.ACTION_TIME_CHANGED
                ) {
                    TimeUtil.userChangeTimeAndAppReSync()

                    // Each key is stored with an empty value; the key alone records which action
                    // arrived.
                    val b = Bundle()
                    if (intent.action == Intent.ACTION_TIME_CHANGED) {
                        b.putString("ACTION_TIME_CHANGED", "")
                    }
                    if (intent.action == Intent.ACTION_TIMEZONE_CHANGED) {
                        b.putString("ACTION_TIMEZONE_CHANGED", "")
                    }
                    mFirebaseAnalytics?.logEvent("d_action_timezone_time_changed", b)
                } else if (intent.action == Intent.ACTION_TIME_TICK) {
                    sendEvent(Event.MinuteTick)
                    TimeUtil.saveTime()
                }
            }
        }
        // ACTION_TIME_TICK reaches only receivers registered at runtime, as this one is.
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_TIME_TICK)
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
        filter.addAction(Intent.ACTION_TIME_CHANGED)

        // From Android 13, registerReceiver takes an export flag. RECEIVER_NOT_EXPORTED stops
        // other apps from sending to this receiver, while protected system broadcasts still
        // arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(timeTickReceiver, filter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(timeTickReceiver, filter)
        }

        // Assigned last; the socket callbacks and the time receiver call it with ?. and log
        // nothing while it is null.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Paired with onApplicationCreate at the top of onCreate to bracket start-up timing for
        // Sentry.
        AppStartMetrics.onApplicationPostCreate(this)
    }

    override fun onLowMemory() {
        super.onLowMemory()

        // Only during an active order, TrackingService is restarted: stopped, then started again
        // as a foreground service, both in one runnable posted to the main thread.
        if (CommonPrefModel.HAS_ACTIVE_ORDER) {
            val stopIntent = Intent(this.applicationContext, TrackingService::class.java)
            val startIntent = Intent(this.applicationContext, TrackingService::class.java)

            Handler(Looper.getMainLooper()).post(
                Runnable {
                    stopService(stopIntent)
                    startForegroundService(startIntent)
                }
            )
        }
    }

    /**
     * Process-wide state shared by the socket client and its callbacks, the broadcast receivers,
     * the sound player and the log helpers.
     */
    companion object {
        @JvmStatic var order: Order? = null
        /**
         * Window in ms (15 * 1000 = 15000) that playSound compares with the time since lastPlay.
         */
        private var deltaTime = (15 * 1000).toLong()
        /**
         * Time of the last start() call in playSound, taken from TimeUtil.currentTimeMillis().
         */
        private var lastPlay = 0L
        /**
         * Application context; reading it before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: Context
        /**
         * Main-looper handler of the pending reconnect, or null when none is scheduled; onOpen and
         * onClose also null it when they decide not to reconnect.
         */
        internal var reconnectHandler: Handler? = null
        /**
         * True from a successful MediaPlayer.create until that player is released; while it is
         * true, playSound ignores new requests.
         */
        private var isPlaying = false
        @JvmStatic var IS_LAUNCHED = false
        /**
         * Starts true. The socket reports an open connection and reconnects only while it is
         * false, so until other code sets it to false, connections still open but are neither
         * announced nor retried.
         */
        @JvmStatic var IS_EXIT_APP = true
        /**
         * Set before the first connection attempt. It is cleared when the URI is invalid, when the
         * attempt throws, or when closeSocket runs. startIntervalTimer uses it to choose between
         * connecting and registering its receiver.
         */
        private var socketStarted = false
        /**
         * Connection status sent as the status extra: 0 while disconnected or connecting, 2 once
         * onOpen accepts the connection.
         */
        private var isSocketConnected = 0
        /**
         * onOpen raises this count when DRIVER_SOCKET_FAILED_TIME exceeds the stored
         * last-connection time and zeroes it otherwise. Failure analytics run once it reaches
         * DRIVER_SOCKET_FAILED_COUNT; for example, with a limit of 3, the third qualifying open
         * turns them on.
         */
        private var socketConnectedCount = 0
        /**
         * With no active or chain order, true selects the _free analytics suffix and false selects
         * _busy.
         */
        @JvmStatic var isSendJob = false
        /**
         * The one player that playSound creates; it is released on completion, on a failed start,
         * or by stopSoundOrderNew.
         */
        private var mediaPlayer: MediaPlayer? = null
        @JvmStatic var mFirebaseAnalytics: FirebaseAnalytics? = null

        fun isPlaying(): Boolean {
            return isPlaying
        }

        fun setPlaying(playing: Boolean) {
            isPlaying = playing
        }

        // Callers read isSendJob both as the property and as this function; the JVM name keeps
        // the two apart.
        @JvmName("isSendJobNow")
        fun isSendJob(): Boolean {
            return isSendJob
        }

        fun getSocketStarted(): Boolean {
            return socketStarted
        }

        fun setSocketStarted(socketStarted: Boolean) {
            MyTaxiDriver.socketStarted = socketStarted
        }

        fun isSocketConnected(): Int {
            return isSocketConnected
        }

        fun setSocketConnected(socketConnected: Int) {
            MyTaxiDriver.isSocketConnected = socketConnected
        }

        fun getSocketConnectedCount(): Int {
            return socketConnectedCount
        }

        fun setSocketConnectedCount(count: Int) {
            MyTaxiDriver.socketConnectedCount = count
        }

        /**
         * Returns the current client, which reconnectSocket replaces on each attempt and
         * closeSocket sets to null.
         */
        fun getWebSocket(): WebSocketClient? {
            return webSocket
        }

        /**
         * Replaces the reference only; the previous client is not closed here.
         */
        fun setWebSocket(w: WebSocketClient?) {
            webSocket = w
        }

        /**
         * Receives each text message from onMessage; while it is null, incoming messages are
         * dropped.
         */
        private var socketCallback: SocketCallback? = null
        private var webSocket: WebSocketClient? = null
        /**
         * Created on first read in its own ViewModelStore; onClose reads it for the IS_LOGGED
         * flag, and it needs application to be set.
         */
        val settingViewModel by lazyNotThreadSafe {
            ViewModelProvider(
                ViewModelStore(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            )[SettingViewModel::class.java]
        }

        /**
         * First connection path: resets the status to 0 and broadcasts it, so listeners show
         * disconnected, then builds and connects the client.
         */
        private fun connectToWebSocket(context: Context) {
            isSocketConnected = 0
            val intent = Intent("com.zenvinia.mytaxidriver.old.connection_changed")
            intent.putExtra("status", isSocketConnected)
            context.sendBroadcast(intent)
            reconnectSocket(context)
        }

        /**
         * Builds a new client for the configured host and starts connecting. Each call replaces
         * webSocket. A bad URI clears socketStarted and returns without connecting.
         */
        private fun reconnectSocket(context: Context) {
            val uri: URI = try {
                // A non-empty SOCKET_HOST_IP takes priority over SOCKET_HOST.
                val s: String = if (CommonPrefModel.SOCKET_HOST_IP.isEmpty()) {
                    CommonPrefModel.SOCKET_HOST
                } else {
                    CommonPrefModel.SOCKET_HOST_IP
                }
                java.net.URI(s.replace("http:", "ws:"))
            } catch (e: URISyntaxException) {
                e.printStackTrace()
                socketStarted = false
                return
            }

            // Only the label sent with the analytics event and the log line depends on this
            // comparison.
            val socketHost = if (uri.toString() == CommonPrefModel.SOCKET_HOST) {
                "Default host"
            } else {
                "Custom IP"
            }

            FirebaseEvent.sendSimpleEvent("socket_host", "BaseManager", socketHost)
            OldLogger.appendLog("Socket host: $socketHost")
            // Locking on the WebSocketClient class makes concurrent callers build and connect one
            // client at a time.
            synchronized(WebSocketClient::class.java) {
                val httpHeaders = HashMap<String, String>()
                // The access token goes in the Cookie header of the handshake; closeSocket's
                // clearHeaders removes it from a client being closed.
                httpHeaders["Cookie"] = CommonPrefModel.accessToken
                webSocket = object : WebSocketClient(uri, httpHeaders) {
                    override fun onOpen(handshakedata: ServerHandshake) {
                        // Without a token, or while exiting, the open is not reported and falls
                        // through to clearing reconnectHandler.
                        if (!CommonPrefModel.accessToken.isBlank() && !IS_EXIT_APP) {
                            // Only the change from 0 to 2 is reported, so a second onOpen while
                            // the status is already 2 plays no sound and sends no broadcast.
                            if (isSocketConnected == 0) {
                                appendExceptionToLog("connected")
                                isSocketConnected = 2
                                // This comparison reads the previous LAST_CONNECTION_MILLS, so the
                                // new time must be stored only after it, as the next lines do.
                                if (CommonPrefModel.DRIVER_SOCKET_FAILED_TIME > GlobalData.getInstance().getLong(C.LAST_CONNECTION_MILLS)) {
                                    socketConnectedCount++
                                } else {
                                    socketConnectedCount = 0
                                }
                                GlobalData.getInstance().put(C.LAST_CONNECTION_MILLS, TimeUtil.currentTimeMillis())
                                playSound(R.raw.connection_established)
                                val intent = Intent("com.zenvinia.mytaxidriver.old.connection_changed")
                                intent.putExtra("status", isSocketConnected)
                                intent.putExtra(C.LAST_CONNECTION_MILLS, TimeUtil.currentTimeMillis())
                                context.sendBroadcast(intent)
                            }
                            return
                        }
                        // This is reached only when the token is blank or the app is exiting.
                        // Clearing reconnectHandler lets a later reconnect() schedule again.
                        reconnectHandler = null
                    }

                    override fun onMessage(message: String) {
                        if (socketCallback != null) {
                            socketCallback!!.onComplete(message)
                        }
                    }

                    override fun onClose(code: Int, reason: String, remote: Boolean) {
                        Timber.i("setEndCallback called.")
                        // Clearing the token here makes the reconnect check below take the
                        // reconnectHandler = null branch, so a 401 never reconnects.
                        if (reason.contains("401 Unauthorized")) {
                            CommonPrefModel.clear(CommonPrefModel::accessToken)
                            sendEvent(Event.LogOut)
                        }

                        // onError zeroes the status first, so a close that follows an error skips
                        // the sound and the broadcast, as does a second close.
                        if (isSocketConnected != 0) {
                            isSocketConnected = 0
                            playSound(R.raw.connection_lost)
                            val intent = Intent("com.zenvinia.mytaxidriver.old.connection_changed")
                            intent.putExtra("status", isSocketConnected)
                            MyTaxiDriver.context.sendBroadcast(intent)
                            // The disconnection time is stored only when an established connection
                            // drops.
                            GlobalData.getInstance().put(C.LAST_DISCONNECTION_MILLS, TimeUtil.currentTimeMillis())
                        }

                        // A missing IS_LOGGED value counts as logged in; only an explicit false
                        // skips both the reconnect and the clearing of reconnectHandler.
                        val isLogged = settingViewModel.get("IS_LOGGED")
                        if (isLogged == null || isLogged.booleanValue()) {
                            if (!CommonPrefModel.accessToken.isBlank() && !IS_EXIT_APP) {
                                MyTaxiDriver.reconnect()
                            } else {
                                reconnectHandler = null
                            }
                        }

                        // Failure analytics start once socketConnectedCount has reached
                        // DRIVER_SOCKET_FAILED_COUNT, and on close only when the app is not exempt
                        // from battery optimisation.
                        if (CommonPrefModel.DRIVER_SOCKET_FAILED_COUNT <= socketConnectedCount) {
                            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                            if (!powerManager.isIgnoringBatteryOptimizations(context.packageName)) {
                                val bundle = Bundle()
                                // Suffix rule: _ride with the active order id when an active or
                                // chain order exists, else _free when isSendJob is set, else
                                // _busy.
                                if (CommonPrefModel.HAS_ACTIVE_ORDER || CommonPrefModel.HAS_CHAIN_ORDER) {
                                    bundle.putLong("order_id", CommonPrefModel.ACTIVE_ORDER_ID)
                                    mFirebaseAnalytics?.logEvent("d_socket_failed_system_block_ride", bundle)
                                } else if (isSendJob) {
                                    mFirebaseAnalytics?.logEvent("d_socket_failed_system_block_free", bundle)
                                } else {
                                    mFirebaseAnalytics?.logEvent("d_socket_failed_system_block_busy", bundle)
                                }
                            }
                        }
                    }

                    override fun onError(ex: Exception?) {
                        // Cleared before close() so the onClose that follows sees 0.
                        isSocketConnected = 0
                        if (ex != null) {
                            appendExceptionToLog("socket disconnected with error" + ex.message)
                            ex.printStackTrace()

                            // With a client reference present, close() on this client leaves the
                            // reconnect decision to onClose. With webSocket already null, as after
                            // closeSocket, a reconnect is scheduled here directly when a token is
                            // set and the app is not exiting.
                            if (webSocket != null) {
                                close()
                                appendExceptionToLog("socket closed")
                            } else if (!CommonPrefModel.accessToken.isBlank() && !IS_EXIT_APP) {
                                MyTaxiDriver.reconnect()
                            }
                        }

                        if (CommonPrefModel.DRIVER_SOCKET_FAILED_COUNT <= socketConnectedCount) {
                            val bundle = Bundle()

                            // A network present on the device gives _server_connection events and
                            // none gives _internet_connection events, each with the same
                            // ride/free/busy choice as onClose.
                            if (ConnectivityHelper.isConnectedToNetwork(MyTaxiDriver.context)) {
                                if (CommonPrefModel.HAS_ACTIVE_ORDER || CommonPrefModel.HAS_CHAIN_ORDER) {
                                    bundle.putLong("order_id", CommonPrefModel.ACTIVE_ORDER_ID)
                                    mFirebaseAnalytics?.logEvent("d_socket_failed_server_connection_ride", bundle)
                                } else if (isSendJob) {
                                    mFirebaseAnalytics?.logEvent("d_socket_failed_server_connection_free", bundle)
                                } else {
                                    mFirebaseAnalytics?.logEvent("d_socket_failed_server_connection_busy", bundle)
                                }
                            } else {
                                if (CommonPrefModel.HAS_ACTIVE_ORDER || CommonPrefModel.HAS_CHAIN_ORDER) {
                                    bundle.putLong("order_id", CommonPrefModel.ACTIVE_ORDER_ID)
                                    mFirebaseAnalytics?.logEvent("d_socket_failed_internet_connection_ride", bundle)
                                } else if (isSendJob) {
                                    mFirebaseAnalytics?.logEvent("d_socket_failed_internet_connection_free", bundle)
                                } else {
                                    mFirebaseAnalytics?.logEvent("d_socket_failed_internet_connection_busy", bundle)
                                }
                            }
                        }
                    }
                }
                // connect() returns at once; the outcome arrives later through onOpen, onError or
                // onClose on the client's own thread.
                webSocket!!.connect()
            }
        }

        /**
         * Replaces the single receiver of socket messages; onCreate sets it to a BaseManager.
         */
        fun setSocketCallback(socketCallback: SocketCallback) {
            Companion.socketCallback = socketCallback
        }

        /**
         * Reached from onClose, onError and the RESTART_SERVICE broadcast; the retry runs on the
         * main looper.
         */
        private fun reconnect() {
            // A non-null reconnectHandler marks a reconnect already pending, so repeated calls schedule
            // only one.
            if (reconnectHandler != null) return
            reconnectHandler = Handler(Looper.getMainLooper())
            reconnectHandler!!.postDelayed(object : Runnable {
                override fun run() {
                    reconnectSocket(context)
                    if (reconnectHandler != null) {
                        reconnectHandler!!.removeCallbacks(this)
                    }
                    // reconnectHandler is cleared after the run so the next failure can schedule another
                    // attempt 5000 ms later.
                    reconnectHandler = null
                }
            }, 5000)
        }

        fun playSoundOrderNew() {
            playSound(R.raw.order_from_client)
        }

        fun playSoundOrderCancel() {
            // Any language other than uz plays the ru clip.
            if (CommonPrefModel.APP_LANGUAGE == "uz") playSound(R.raw.cancel_uz)
            else playSound(R.raw.cancel_ru)
        }

        /**
         * Releases whichever clip mediaPlayer currently holds, not only the new-order one, and
         * clears isPlaying.
         */
        fun stopSoundOrderNew() {
            releaseMediaPlayer(mediaPlayer)
        }

        /**
         * Plays one raw clip on a background thread. Holding the Companion lock means only one
         * call at a time creates a player. A request made while isPlaying is true is dropped, not
         * queued.
         */
        @JvmStatic
        fun playSound(resId: Int) {
            doAsync {
                synchronized(Companion) {
                    if (!isPlaying) {
                        mediaPlayer = MediaPlayer.create(context, resId)
                        // create returns null when the clip can't be prepared, which leaves
                        // isPlaying false so later calls can try again.
                        isPlaying = mediaPlayer != null

                        mediaPlayer?.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK)

                        // Releasing on completion clears isPlaying, so the next request can play.
                        mediaPlayer?.setOnCompletionListener {
                            releaseMediaPlayer(it)
                        }

                        // Both branches start the clip and stamp lastPlay; only within deltaTime
                        // of the last start is a failing start caught and the player released.
                        if ((TimeUtil.currentTimeMillis() - lastPlay) > deltaTime) {
                            mediaPlayer?.start()
                            lastPlay = TimeUtil.currentTimeMillis()
                        } else {
                            try {
                                mediaPlayer?.start()
                                lastPlay = TimeUtil.currentTimeMillis()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                releaseMediaPlayer(mediaPlayer)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Clears isPlaying even when the player passed in is null.
         */
        @JvmStatic
        fun releaseMediaPlayer(mediaPlayer: MediaPlayer?) {
            mediaPlayer?.release()
            isPlaying = false
        }

        /**
         * On repeated calls, the first connects, the next registers the status receiver once, and
         * later calls do nothing until closeSocket or a failed attempt clears socketStarted, after
         * which a call connects again.
         */
        fun startIntervalTimer(context: Context) {
            // socketStarted stays set only if connectToWebSocket did not throw or give up, so a
            // failed first call retries on the next call.
            if (!socketStarted) {
                try {
                    socketStarted = true
                    connectToWebSocket(context)
                } catch (_: Exception) {
                    socketStarted = false
                }
            } else if (!receiverRegistered) {
                // After the first connection, the next call registers, once, the receiver that
                // answers IS_CONNECTED queries with the current status.
                receiverRegistered = true
                // One receiver serves both the IS_CONNECTED query and the RESTART_SERVICE request;
                // it is registered on the application context, so it is not tied to the caller's
                // lifetime.
                val filter = IntentFilter(C.IS_CONNECTED)
                filter.addAction(C.RESTART_SERVICE)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
                } else {
                    context.applicationContext.registerReceiver(receiver, filter)
                }
            }
        }

        /**
         * Guards the single registration of receiver; nothing here resets it.
         */
        private var receiverRegistered = false

        private val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == C.IS_CONNECTED) {
                    // Answers a status query with the current 0 or 2 value and the stored
                    // LAST_CONNECTION_MILLS.
                    val i = Intent("com.zenvinia.mytaxidriver.old.connection_changed")
                    i.putExtra("status", isSocketConnected)
                    i.putExtra(
                        C.LAST_CONNECTION_MILLS,
                        GlobalData.getInstance().getLong(C.LAST_CONNECTION_MILLS)
                    )
                    context.sendBroadcast(i)
                } else if (intent.action == C.RESTART_SERVICE) {
                    // Closing normally triggers onClose, which may call reconnect too; the
                    // pending-handler check in reconnect keeps this to one scheduled attempt.
                    if (webSocket != null) {
                        webSocket!!.close()
                    }
                    reconnect()
                }
            }
        }

        @Synchronized
        fun appendLog(text: String) {
            OldLogger.appendLog(text)
        }

        @Synchronized
        fun appendExceptionToLog(text: String) {
            OldLogger.appendException(text)
        }

        /**
         * Logs only the frames of the cause, each as a newline, line number, class name and the
         * frame text. For an exception without a cause, !! throws inside the try, so nothing is
         * logged and the stack trace is printed instead.
         */
        fun appendEx(e: Exception) {
            try {
                val sb = StringBuilder()
                for (ste in e.cause!!.stackTrace) {
                    sb.append("\n").append(ste.lineNumber).append(" ").append(ste.className)
                        .append(" ").append(ste)
                }
                appendExceptionToLog(sb.toString())
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        /**
         * Same as the Exception overload, for any Throwable.
         */
        fun appendEx(e: Throwable) {
            try {
                val sb = StringBuilder()
                for (ste in e.cause!!.stackTrace) {
                    sb.append("\n").append(ste.lineNumber).append(" ").append(ste.className)
                        .append(" ").append(ste)
                }
                appendExceptionToLog(sb.toString())
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        /**
         * Clears socketStarted so startIntervalTimer connects again, then strips the handshake
         * headers, closes the client and drops it. An onClose that follows still reconnects if a
         * token is set and IS_EXIT_APP is false.
         */
        fun closeSocket() {
            socketStarted = false
            if (webSocket != null) {
                webSocket!!.clearHeaders()
                webSocket!!.close()
                webSocket = null
            }
            socketStarted = false
        }

        /**
         * The Application instance, set in onCreate and read by both lazily created ViewModel
         * factories.
         */
        lateinit var application: Application
    }
}
