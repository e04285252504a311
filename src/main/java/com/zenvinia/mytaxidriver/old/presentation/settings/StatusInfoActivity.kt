/*
 * Shows a status screen with the app version, traffic counters, connection and disconnection
 * times, host settings, the last GPS fix, the pending and last-sent location data, and actions to
 * wipe the app, send a status update or open the terms and logs. Initial values are read once in
 * onCreate from CommonPrefModel, the GlobalData singleton and the track view model. Later changes
 * arrive two ways: an event-bus subscription for sent locations, and a connection-change broadcast
 * receiver that is registered in onResume and removed in onPause. The receiver also writes the
 * times it shows back into GlobalData, so the next time this screen is opened it starts from those
 * values.
 */
package com.zenvinia.mytaxidriver.old.presentation.settings

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Lifecycle
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.ChannelScope
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import com.zenvinia.mytaxidriver.old.api.LoaderListener
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.manager.StatusManager
import com.zenvinia.mytaxidriver.old.presentation.extensions.liveDataObserver
import com.zenvinia.mytaxidriver.old.presentation.log.LogListActivity
import com.zenvinia.mytaxidriver.old.presentation.termConditions.TermsConditionsFragmentActivity
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.DateUtil
import com.zenvinia.mytaxidriver.old.util.GlobalData
import com.zenvinia.mytaxidriver.old.util.Preferences
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

/**
 * Implements View.OnClickListener itself, so one onClick handles the wipe, send-status and terms
 * rows wired up in onCreate.
 */
class StatusInfoActivity : BaseActivity(), View.OnClickListener {
    /**
     * Created on the first status send and then reused for later sends and retries.
     */
    private var statusManager: StatusManager? = null
    private var myLocation: TrackLocation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeAsUpWithTitle(getString(R.string.status_info))
        setContentView(R.layout.status_info_activity)

        val versionCode = "6.2.1/471"
        setText(R.id.appVersion, versionCode)

        // "%.2f" keeps two decimals in the default locale. For example, IN_MBYT 1.5 and OUT_MBYT
        // 0.25 display as "In 1.50mb + Out 0.25mb".
        val inMbText = String.format("%.2f", CommonPrefModel.IN_MBYT)
        val outMbText = String.format("%.2f", CommonPrefModel.OUT_MBYT)
        setText(R.id.traffic, "In " + inMbText + "mb" + " + Out " + outMbText + "mb")
        // Both times come from GlobalData as nullable Longs. A missing or non-Long value is passed
        // to timeAgoSecondsRU as null rather than throwing.
        setText(
            R.id.lastConnectionTime,
            DateUtil.timeAgoSecondsRU(GlobalData.getInstance().get(C.LAST_CONNECTION_MILLS) as? Long, this),
        )
        setText(
            R.id.lastDisconnectionTime,
            DateUtil.timeAgoSecondsRU(GlobalData.getInstance().get(C.LAST_DISCONNECTION_MILLS) as? Long, this),
        )
        setText(R.id.httpHostTv, CommonPrefModel.baseUrl)
        setText(R.id.socketHostTv, CommonPrefModel.SOCKET_HOST)
        // Host rows stay visible only when HOST_MODE equals "test", ignoring case. Any other
        // value, null included, hides both rows.
        if (!"test".equals(CommonPrefModel.HOST_MODE, ignoreCase = true)) {
            setViewVisible(R.id.httpHostLl, View.GONE)
            setViewVisible(R.id.socketHostLl, View.GONE)
        }
        findViewById<View>(R.id.wipeApp).setOnClickListener(this)
        findViewById<View>(R.id.sendStatus).setOnClickListener(this)
        findViewById<View>(R.id.llTermsOfConditions).setOnClickListener(this)
        // Passing null makes onLocationSaved fall back to the location kept in GlobalData. This
        // fills in the GPS fields before any live update arrives.
        onLocationSaved(null)
        onLocationSent()

        // The pending count follows the view model's live data, so it changes without a manual
        // refresh.
        trackViewModel.getNonSentCount().liveDataObserver(this) { t ->
            setText(R.id.pendingLocationsCount, t.toString())
        }
        subscribeEventBus()
    }

    private fun subscribeEventBus() {
        // Both subscriptions are scoped to ON_DESTROY, and each opens its own broadcast
        // subscription that consumes every event.
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch {
            broadcastChannel.openSubscription().consumeEach { channelEvent ->
                when (val event = channelEvent.event) {
                    is Event.LocationChangedInDb -> {
                    }
                    else -> {}
                }
            }
        }

        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch {
            broadcastChannel.openSubscription().consumeEach { channelEvent ->
                when (val event = channelEvent.event) {

                    is Event.LocationSent -> {
                        // The view update is posted to the UI thread so the text change runs on
                        // the main thread, whichever dispatcher the collector uses.
                        runOnUiThread {
                            onLocationSent()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Registration here pairs with the unregister in onPause. The receiver is therefore
        // registered only while the screen is in the foreground, and it is never unregistered
        // twice.
        registerHandshakeReceiver()
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(handshakeReceiverLoc)
    }

    private fun registerHandshakeReceiver() {
        // On API 33 and above the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts
        // from other apps are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                handshakeReceiverLoc, IntentFilter("com.zenvinia.mytaxidriver.old.connection_changed"), RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(
                handshakeReceiverLoc, IntentFilter("com.zenvinia.mytaxidriver.old.connection_changed")
            )
        }
    }

    /**
     * Returns without touching the views when neither the argument nor GlobalData holds a
     * TrackLocation.
     */
    private fun onLocationSaved(loc: TrackLocation?) {
        val mLoc: TrackLocation = loc
            ?: GlobalData.getInstance().get(C.TRACK_LOCATION) as? TrackLocation
            ?: return
        setText(R.id.satelliteCount, mLoc.satelliteCount.toString())
        setText(R.id.lastGpsUpdateTime, DateUtil.timeAgoSecondsRU(mLoc.gpsTime, this))
    }

    /**
     * Updates only the matching time field and mirrors the timestamp into GlobalData. A missing
     * "status" extra defaults to 0, so it counts as a disconnection.
     */
    private val handshakeReceiverLoc: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // status 0: connection lost, 2: connection established
            when (intent.getIntExtra("status", 0)) {
                // Both branches read the time from the LAST_CONNECTION_MILLS extra and fall back
                // to the current time. For example, a disconnection intent with no time extra
                // shows roughly zero seconds ago and stores the current time as
                // LAST_DISCONNECTION_MILLS.
                0 -> {
                    setText(
                        R.id.lastDisconnectionTime,
                        DateUtil.timeAgoSecondsRU(
                            intent.getLongExtra(
                                C.LAST_CONNECTION_MILLS, TimeUtil.currentTimeMillis()
                            ), this@StatusInfoActivity
                        )
                    )
                    GlobalData.getInstance().put(
                        C.LAST_DISCONNECTION_MILLS, intent.getLongExtra(
                            C.LAST_CONNECTION_MILLS, TimeUtil.currentTimeMillis()
                        )
                    )
                }
                // Updates the connection row and stores the same extra, or the current time when
                // the extra is absent, under LAST_CONNECTION_MILLS, which onCreate reads on the
                // next opening.
                2 -> {
                    setText(
                        R.id.lastConnectionTime,
                        DateUtil.timeAgoSecondsRU(
                            intent.getLongExtra(
                                C.LAST_CONNECTION_MILLS, TimeUtil.currentTimeMillis()
                            ), this@StatusInfoActivity
                        )
                    )
                    GlobalData.getInstance().put(
                        C.LAST_CONNECTION_MILLS, intent.getLongExtra(
                            C.LAST_CONNECTION_MILLS, TimeUtil.currentTimeMillis()
                        )
                    )
                }
                else -> {
                }
            }
        }
    }

    /**
     * Leaves the field unchanged when no send time has been stored or the stored value is not a
     * Long.
     */
    private fun onLocationSent() {
        (GlobalData.getInstance().get(C.LAST_LOCATION_SENDING_TIME) as? Long)?.let {
            setText(R.id.lastLocationsSendTime, DateUtil.timeAgoSecondsRU(it, this))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Always returns true, so the selection counts as handled even for items that are not
        // matched below.
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            // Id 1 is the "information" item added in onCreateOptionsMenu, and selecting it opens
            // the log list.
            1 -> startActivity(
                Intent(
                    this, LogListActivity::class.java
                )
            )
        }
        return true
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.wipeApp -> wipeApp()
            R.id.sendStatus -> sendMyStatus()
            R.id.llTermsOfConditions -> startActivity(Intent(this, TermsConditionsFragmentActivity::class.java))
        }
    }

    /**
     * The confirmation dialog uses CustomAlertTheme through a ContextThemeWrapper. Choosing "no"
     * only dismisses it.
     */
    private fun wipeApp() {
        val builder = AlertDialog.Builder(
            ContextThemeWrapper(
                this, R.style.CustomAlertTheme
            )
        )
        builder.setTitle(getString(R.string.attention))
        builder.setMessage(getString(R.string.wipeRequest))
        builder.setPositiveButton(
            getString(R.string.yes)
        ) { dialog: DialogInterface, _: Int ->
            try {
                // Runs the package manager's clear command for this app's own package.
                Runtime.getRuntime().exec("pm clear " + packageName)
            } catch (e: Exception) {
                // If starting the command throws, the app falls back to clearing both preference
                // stores and restarting at MainActivity.
                e.printStackTrace()
                MyTaxiDriver.appendLog("CANNOT WIPE THIS DEVICE!!!!")
                Preferences().preferences.edit().clear().apply()
                CommonPrefModel.preferences.edit().clear().apply()
                val i = Intent(
                    this, MainActivity::class.java
                )
                startActivity(i)
                finish()
            }
            dialog.dismiss()
        }
        builder.setNegativeButton(
            getString(R.string.no)
        ) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Sends a copy of the location stamped with the current time. The activity's own myLocation is
     * used first, then the location kept in GlobalData, and nothing happens when both are null.
     */
    private fun sendMyStatus() {
        if (myLocation != null) {
            showProgress()
            if (statusManager == null) {
                statusManager = StatusManager(this)
            }
            // The progress indicator shown here is hidden again by either onComplete or onError.
            myLocation?.cloneWithCurrentTime()?.let { clone ->
                statusManager!!.sendMyStatus(clone, object : LoaderListener {
                    override fun onComplete(data: Any) {
                        hideProgress()
                    }

                    override fun onError(error: Exception) {
                        hideProgress()
                        sendEvent(Event.Error(error))
                    }

                    // A retry resends the same clone with the same listener, so every attempt
                    // carries the timestamp taken at the first tap.
                    override fun onRetry() {
                        statusManager!!.sendMyStatus(clone, this)
                    }
                })
            }
        } else if (GlobalData.getInstance().get(C.TRACK_LOCATION) != null) {
            // This branch mirrors the first one but reads the location from GlobalData. The
            // progress indicator is shown only after the manager exists.
            if (statusManager == null) {
                statusManager = StatusManager(this)
            }
            showProgress()
            (GlobalData.getInstance()
                .get(C.TRACK_LOCATION) as TrackLocation).cloneWithCurrentTime()
                ?.let { clone ->
                    statusManager!!.sendMyStatus(clone, object : LoaderListener {
                        override fun onComplete(data: Any) {
                            hideProgress()
                        }

                        override fun onError(error: Exception) {
                            hideProgress()
                            sendEvent(Event.Error(error))
                        }

                        override fun onRetry() {
                            statusManager!!.sendMyStatus(clone, this)
                        }
                    })
                }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item id 1 is the value that onOptionsItemSelected checks to open the log list. The item
        // is always shown in the action bar.
        menu.add(0, 1, 0, getString(R.string.information)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }
}
