/*
 * Runs a device and connection health check and shows a row for each problem it finds.
 * onCreateView inflates the binding, and onViewCreated and onResume both call init(). init() shows
 * the local check results at once. Unless the launching intent's "check-status-api" extra is
 * "false", it also asks the view model for a server status, and the reply sets the map icon.
 * Tapping a settings row opens StatusCheckItemActivity for that item, and all rows are checked
 * again when the fragment resumes. The view model, message and binding are top-level properties,
 * so every instance of this fragment in the process shares them.
 */
package com.zenvinia.mytaxidriver.old.presentation.status

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.thelittlefireman.appkillermanager.managers.KillerManager
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.databinding.CheckStatusActivityBinding
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.dialog.Alert
import com.zenvinia.mytaxidriver.old.presentation.base.BaseFragmentActionBar
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.extensions.liveDataObserver
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.GlobalData
import com.zenvinia.mytaxidriver.old.util.StatusUtility

class StatusCheckFragment : BaseFragmentActionBar(), View.OnClickListener {

    /**
     * Set by the first init() that registers the LiveData observers, so the repeated init() from
     * onResume does not add a second pair of observers.
     */
    private var statusObserversAdded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Stored in the top-level _binding, which the binding getter reads, so it must be set
        // before init() runs.
        _binding = CheckStatusActivityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before init(), and so before any row can open StatusCheckItemActivity, which calls
        // KillerManager actions.
        KillerManager.init(requireContext())
        message = requireActivity().intent.getStringExtra(C.MESSAGE)
        init()
    }

    /**
     * Runs from onViewCreated and again from onResume. It sets rows to VISIBLE; only the overlay
     * and battery optimization rows are hidden again by a later run once their check passes.
     */
    private fun init() {
        if (StatusUtility.isMIUI(requireContext())) {
            binding.layoutSmartMode.visibility = View.VISIBLE
            binding.layoutStartInBackground.visibility = View.VISIBLE
            binding.layoutAutoStart.visibility = View.VISIBLE
            binding.layoutStartInBackground.setOnClickListener(this)
            binding.layoutAutoStart.setOnClickListener(this)
            binding.layoutSmartMode.setOnClickListener(this)
        }
        if (StatusUtility.isEMUI(requireContext())) {
            binding.layoutHuaweiPowerMode.visibility = View.VISIBLE
            binding.layoutHuaweiPowerMode.setOnClickListener(this)
        }
        if (!Settings.canDrawOverlays(requireContext())) {
            binding.layoutDrawerOverlay.visibility = View.VISIBLE
            binding.layoutDrawerOverlay.setOnClickListener(this)
        } else {
            binding.layoutDrawerOverlay.visibility = View.GONE
        }

        val powerManager = requireActivity().getSystemService(Context.POWER_SERVICE) as PowerManager
        if (!powerManager.isIgnoringBatteryOptimizations(requireActivity().packageName)) {
            binding.layoutOptimzation.visibility = View.VISIBLE
            binding.layoutOptimzation.setOnClickListener(this)
        } else {
            binding.layoutOptimzation.visibility = View.GONE
        }

        // The checks below only ever reveal rows and resultView. For example, a battery level of
        // 25 shows the battery row, while 26 leaves it as it was.
        if (StatusUtility.batteryLevel() <= 25) {
            displayJobInformation()
            displayErrorItem(binding.layoutStatusBattery)
        }

        val internalMemory = StatusUtility.getInternalFreeSpace()
        val sdCardMemory: Long = StatusUtility.getExternalFreeStorage()

        // One store falling under its limit is enough: 150 internal and 200 on the SD card still
        // flags memory.
        if (internalMemory < 100 || sdCardMemory < 300) {
            displayJobInformation()
            displayErrorItem(binding.layoutMemory)
        }

        if (!StatusUtility.isNetworkAvailable()) {
            displayJobInformation()
            displayErrorItem(binding.layoutInternetConnection)
        }

        // Any return value other than 2 marks the server connection row as an error.
        if (MyTaxiDriver.isSocketConnected() != 2) {
            displayJobInformation()
            displayErrorItem(binding.layoutServerConnection)
        }

        val trackLocation = GlobalData.getInstance()[C.TRACK_LOCATION] as? TrackLocation
        if (trackLocation == null) {
            displayJobInformation()
            displayErrorItem(binding.layoutReceivingCoordinates)
        }

        if (!StatusUtility.isEnableGPS()) {
            displayJobInformation()
            displayErrorItem(binding.layoutStatusGps)
        }

        val time = GlobalData.getInstance()[C.LAST_LOCATION_SENDING_TIME] as? Long
        // The last-sent row is flagged only when both values are missing, so a stored track
        // location with no sending time passes.
        if (null == time && null == trackLocation) {
            displayJobInformation()
            displayErrorItem(binding.layoutLastSentCoordinates)
        }

        // A missing extra gives null, which differs from "false", so the status request runs
        // unless the extra is exactly "false".
        if ("false" != requireActivity().intent.getStringExtra("check-status-api")) {
            if (StatusUtility.isNetworkAvailable()) {
                val iconDriverOnTheMap = binding.iconDriverOnTheMap
                // isResumed is false during onViewCreated, so the request is sent from the
                // onResume run, while the observers may already be registered on the first run.
                if (isResumed) {
                    viewModel.checkStatus()
                }
                if (!statusObserversAdded) {
                statusObserversAdded = true
                viewModel.errorLiveData.liveDataObserver(this) {
                    hideProgress()
                    baseActivity.showAlert(Alert(it))
                }
                viewModel.responseLiveData.liveDataObserver(this) {
                    hideProgress()

                    // Both observers hide the progress indicator. A reply with a non-null error
                    // shows the error icon, otherwise the correct icon.
                    if (it.error != null) {
                        binding.iconDriverOnTheMap.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_error))
                    } else {
                        binding.iconDriverOnTheMap.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_correct))
                    }
                }
                }
            }
        }
    }

    private fun displayJobInformation() {
        binding.resultView.visibility = View.VISIBLE
    }

    private fun displayErrorItem(view: View) {
        view.visibility = View.VISIBLE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layoutOptimzation -> navigateToActivity(C.REQUEST_IGNORE_BATTERY_OPTIMIZATION)
            R.id.layoutDrawerOverlay -> navigateToActivity(C.DRAW_OVERLAY)
            R.id.layoutSmartMode -> navigateToActivity(C.SMART_MODE)
            R.id.layoutHuaweiPowerMode -> navigateToActivity(C.HUAWEI_POWER_MODE)
            R.id.layoutStartInBackground -> navigateToActivity(C.BACKGROUND_MODE)
            R.id.layoutAutoStart -> navigateToActivity(C.AUTOSTART_MODE)
        }
    }

    /**
     * StatusCheckItemActivity tests only hasExtra, so the extra key, not its value, picks the item
     * to show. The rows are checked again by onResume when the user comes back.
     */
    private fun navigateToActivity(typeOfIntent: String) {
        val intent = Intent(requireContext(), StatusCheckItemActivity::class.java)
        intent.putExtra(typeOfIntent, true)
        startActivityForResult(intent, 2002)
    }

    override fun onResume() {
        super.onResume()
        init()
    }
}

/**
 * Built from a new ViewModelStore with the application's AndroidViewModelFactory, so it is not
 * kept in the fragment's own store and is shared by every fragment instance.
 */
internal val viewModel by lazyNotThreadSafe {
    ViewModelProvider(
        ViewModelStore(),
        ViewModelProvider.AndroidViewModelFactory.getInstance(MyTaxiDriver.application)
    )
        .get<StatusCheckViewModel>(StatusCheckViewModel::class.java)
}

internal var message: String? = null

internal var _binding: CheckStatusActivityBinding? = null

/**
 * Throws NullPointerException while _binding is null, so it may only be read after onCreateView.
 */
internal val binding: CheckStatusActivityBinding
    get() = _binding!!
