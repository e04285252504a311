/*
 * Shows a diagnostic screen listing device and app checks, and reveals a row for each one that
 * fails. onCreate inflates the layout, reads the message extra and calls init(), which evaluates
 * every check. If the status API is allowed and the network is up, init() also asks
 * StatusCheckViewModel for a server status and sets an icon from its LiveData result. Tapping a
 * settings row opens StatusCheckItemActivity. Its return reruns init(), so those rows are checked
 * again. The observersAdded flag keeps the LiveData observers from being attached twice across
 * these reruns.
 */
package com.zenvinia.mytaxidriver.old.presentation.status

import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.thelittlefireman.appkillermanager.managers.KillerManager
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.databinding.CheckStatusActivityBinding
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.dialog.Alert
import com.zenvinia.mytaxidriver.old.model.Notifications
import com.zenvinia.mytaxidriver.old.presentation.extensions.liveDataObserver
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.GlobalData
import com.zenvinia.mytaxidriver.old.util.StatusUtility

class StatusCheckActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: CheckStatusActivityBinding
    /**
     * Built on first access, which happens only when init() reaches the status API branch.
     */
    private val viewModel: StatusCheckViewModel by lazyNotThreadSafe {
        ViewModelProvider(this).get(StatusCheckViewModel::class.java)
    }

    /**
     * Read once from the launching intent; null disables notification cleanup in
     * onUserInteraction.
     */
    private var message: String? = null
    /**
     * init() can run several times, but observers must be registered only once or each result
     * would be handled repeatedly.
     */
    private var observersAdded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CheckStatusActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        KillerManager.init(this)
        message = intent.getStringExtra(C.MESSAGE)
        init()
    }

    private fun init() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(R.string.diagnostic)
        }

        // This block sets rows to VISIBLE; only the overlay and battery optimization rows are
        // hidden again by a later init() call once their check passes.
        binding.apply {
            // The MIUI and EMUI rows are shown whenever the platform matches, because no check
            // exists here for whether those settings are already done.
            if (StatusUtility.isMIUI(this@StatusCheckActivity)) {
                layoutSmartMode.visibility = View.VISIBLE
                layoutStartInBackground.visibility = View.VISIBLE
                layoutAutoStart.visibility = View.VISIBLE
                layoutStartInBackground.setOnClickListener(this@StatusCheckActivity)
                layoutAutoStart.setOnClickListener(this@StatusCheckActivity)
                layoutSmartMode.setOnClickListener(this@StatusCheckActivity)
            }
            if (StatusUtility.isEMUI(this@StatusCheckActivity)) {
                layoutHuaweiPowerMode.visibility = View.VISIBLE
                layoutHuaweiPowerMode.setOnClickListener(this@StatusCheckActivity)
            }
            if (!Settings.canDrawOverlays(this@StatusCheckActivity)) {
                layoutDrawerOverlay.visibility = View.VISIBLE
                layoutDrawerOverlay.setOnClickListener(this@StatusCheckActivity)
            } else {
                layoutDrawerOverlay.visibility = View.GONE
            }
            val pm: PowerManager =
                this@StatusCheckActivity.getSystemService(POWER_SERVICE) as PowerManager
            if (!pm.isIgnoringBatteryOptimizations(getPackageName())) {
                layoutOptimzation.visibility = View.VISIBLE
                layoutOptimzation.setOnClickListener(this@StatusCheckActivity)
            } else {
                layoutOptimzation.visibility = View.GONE
            }

            // A level of 25 counts as a failure, while 26 passes.
            if (StatusUtility.batteryLevel() <= 25) {
                displayJobInformation()
                layoutStatusBattery.displayErrorItem()
            }

            val internalFreeSpace = StatusUtility.getInternalFreeSpace()
            val externalFreeStorage: Long = StatusUtility.getExternalFreeStorage()

            // Either store falling short is enough: internal 150 with external 200 still fails,
            // because 200 < 300.
            if (internalFreeSpace < 100 || externalFreeStorage < 300) {
                displayJobInformation()
                layoutMemory.displayErrorItem()
            }

            if (!StatusUtility.isNetworkAvailable()) {
                displayJobInformation()
                layoutInternetConnection.displayErrorItem()
            }
            // Any value other than 2 from isSocketConnected marks the server row as failed.
            if (MyTaxiDriver.isSocketConnected() != 2) {
                displayJobInformation()
                layoutServerConnection.displayErrorItem()
            }

            // The safe cast turns an absent or differently typed entry into null, so both count as
            // no coordinates received.
            val trackLocation =
                GlobalData.getInstance().get(C.TRACK_LOCATION) as? TrackLocation
            if (trackLocation == null) {
                displayJobInformation()
                layoutReceivingCoordinates.displayErrorItem()
            }
            if (!StatusUtility.isEnableGPS()) {
                displayJobInformation()
                layoutStatusGps.displayErrorItem()
            }
            val lastTime =
                GlobalData.getInstance()
                    .get(C.LAST_LOCATION_SENDING_TIME) as? Long

            // The row is flagged only when both the last send time and the tracked location are
            // missing.
            if (lastTime == null && trackLocation == null) {
                displayJobInformation()
                layoutLastSentCoordinates.displayErrorItem()
            }

            // A missing extra is null, which differs from "false", so the check runs unless the
            // caller explicitly passes "false".
            if (intent.getStringExtra("check-status-api") != "false" && StatusUtility.isNetworkAvailable()) {
                val icon = findViewById<ImageView>(R.id.icon_driverOnTheMap)
                viewModel.checkStatus()
                // On reruns, checkStatus() still fires, but control leaves the apply block before
                // re-registering observers, which ends init().
                if (observersAdded) return@apply
                observersAdded = true
                viewModel.errorLiveData.liveDataObserver(this@StatusCheckActivity) {
                    hideProgress()
                    showAlert(Alert(it))
                }

                viewModel.responseLiveData.liveDataObserver(this@StatusCheckActivity) {
                    hideProgress()
                    // Only the error field decides the icon; any response without an error shows
                    // the correct mark.
                    if (it.error != null) {
                        icon.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@StatusCheckActivity,
                                R.drawable.ic_error
                            )
                        )
                    } else {
                        icon.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@StatusCheckActivity,
                                R.drawable.ic_correct
                            )
                        )
                    }
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back navigation always goes to MainActivity, rather than popping the back stack, and
        // then closes this screen.
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        if (message != null) {
            // Clears the info notification keyed from the message; because hashCode can be
            // negative, the id falls between -99 and 99.
            Notifications.cleanInfoNotifications(this@StatusCheckActivity, message.hashCode() % 100)
        }
    }

    /**
     * Reveals the shared result panel once any check fails; no branch here sets it back to GONE,
     * so it stays visible across reruns.
     */
    private fun displayJobInformation() {
        binding.apply {
            resultView.visibility = View.VISIBLE
        }
    }

    /**
     * Only reveals the row; rows for passing checks keep the visibility they already had.
     */
    private fun View.displayErrorItem() {
            this.visibility = View.VISIBLE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layoutOptimzation -> {
                navigateToActivity(C.REQUEST_IGNORE_BATTERY_OPTIMIZATION)
            }
            R.id.layoutDrawerOverlay -> {
                navigateToActivity(C.DRAW_OVERLAY)
            }
            R.id.layoutHuaweiPowerMode -> {
                navigateToActivity(C.HUAWEI_POWER_MODE)
            }
            R.id.layoutSmartMode -> {
                navigateToActivity(C.SMART_MODE)
            }
            R.id.layoutStartInBackground -> {
                navigateToActivity(C.BACKGROUND_MODE)
            }
            R.id.layoutAutoStart -> {
                navigateToActivity(C.AUTOSTART_MODE)
            }
        }
    }

    /**
     * The clicked row's constant is the extra key with value true, which tells the item screen
     * which setting to handle.
     */
    private fun navigateToActivity(typeOfIntent: String) {
        val intent = Intent(this, StatusCheckItemActivity::class.java)
        intent.putExtra(typeOfIntent, true)
        // The request code and result are not inspected; onActivityResult reruns every check
        // whatever comes back.
        startActivityForResult(intent, 2002)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Re-evaluating after returning lets the overlay and battery rows disappear if the user
        // granted them.
        init()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar up arrow takes the same path as the back button, starting MainActivity
            // before super handles the item.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
