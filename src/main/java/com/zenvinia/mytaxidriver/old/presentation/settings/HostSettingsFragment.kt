/*
 * Builds a debug settings screen that switches the app between test and production endpoints,
 * shows and copies the OneSignal id, and toggles the gander flag. Each preference from host_pref
 * gets a listener that writes to the shared CommonPrefModel. Host changes also go to the injected
 * HostSelectionInterceptor so that network calls follow the new base URL. Turning gander on under
 * Android 13+ requests POST_NOTIFICATIONS, and onRequestPermissionsResult then stores the outcome.
 */
package com.zenvinia.mytaxidriver.old.presentation.settings

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference

import com.onesignal.OneSignal
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.di.interceptor.HostSelectionInterceptor
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.extensions.clear
import com.zenvinia.mytaxidriver.old.presentation.update.UpdateViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(PreferenceFragmentCompat::class)
class HostSettingsFragment : Hilt_HostSettingsFragment() {
    /**
     * Hilt sets this field before onCreatePreferences runs, so the click listeners can use it.
     */
    @Inject
    lateinit var hostSelectionInterceptor: HostSelectionInterceptor
    /**
     * This view model is only cleared when the host switches.
     */
    private lateinit var updateViewModel: UpdateViewModel
    /**
     * This request code ties getNotificationPermission to the branch in
     * onRequestPermissionsResult.
     */
    private val PERMISSION_REQUEST_QODE = 112

    /**
     * The preference XML must be loaded first; otherwise every findPreference below returns null
     * and no listener is attached.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {        setPreferencesFromResource(R.xml.host_pref, rootKey)

        // Calling the factory's create directly builds a new instance that this fragment's
        // ViewModelStore does not retain.
        updateViewModel = ViewModelProvider.AndroidViewModelFactory(MyTaxiDriver.application).create(
            UpdateViewModel::class.java
        )


        val testPreference: Preference? = findPreference("test")
        if (testPreference != null) {
            testPreference.setOnPreferenceClickListener {
                // debugBaseUrl is set first so that baseUrl and the interceptor copy the same test
                // URL.
                CommonPrefModel.debugBaseUrl = "https://apitest.cabco.example/"
                CommonPrefModel.baseUrl = CommonPrefModel.debugBaseUrl
                CommonPrefModel.HOST = "apitest.cabco.example"
                CommonPrefModel.SOCKET_HOST = "wss://drivertest.cabco.example/ws/v1"
                CommonPrefModel.BONUS_HOST = "https://apitest.cabco.example/public/driver-bonus/"
                CommonPrefModel.HOST_MODE = "test"
                CommonPrefModel.geozoneSurgeURL =
                    "https://apitest.cabco.example/v1/geozone-surges/%d/%d/%d.png?token=%s"
                // Each host switch drops the stored smsCode and clears update state before
                // pointing the interceptor at the new host.
                CommonPrefModel.clear(CommonPrefModel::smsCode)
                updateViewModel.clear()
                hostSelectionInterceptor.setHost(CommonPrefModel.debugBaseUrl)
                listView?.adapter?.notifyDataSetChanged()
                // The settings activity closes after the switch; returning true marks the click as
                // handled.
                requireActivity().finish()
                true
            }

        }
        val playerID: Preference? = findPreference("player_id")
        playerID?.title = OneSignal.User.onesignalId
        if (playerID != null) {
            playerID.setOnPreferenceClickListener {
                val clipboard: ClipboardManager =
                    (requireActivity().getSystemService(Context.CLIPBOARD_SERVICE)) as ClipboardManager

                // The copied text is read back from the preference title, which was set from the
                // OneSignal id above.
                clipboard.setText(findPreference<Preference>("player_id")?.title)

                Toast.makeText(
                    requireContext(),
                    R.string.copied_to_clipboard,
                    Toast.LENGTH_SHORT
                ).show()
                true
            }
        }
        val productionPreference: Preference? = findPreference("production")
        if (productionPreference != null) {
            productionPreference.setOnPreferenceClickListener {
                // Unlike the test branch, this branch leaves debugBaseUrl unchanged, so it keeps
                // any earlier test or custom URL.
                CommonPrefModel.baseUrl = "https://api.cabco.example/"
                CommonPrefModel.HOST = "api.cabco.example"
                CommonPrefModel.SOCKET_HOST = "wss://driver.cabco.example/ws/v1"
                CommonPrefModel.BONUS_HOST = "https://api.cabco.example/public/driver-bonus/"
                CommonPrefModel.HOST_MODE = "production"
                CommonPrefModel.geozoneSurgeURL =
                    "https://api.cabco.example/v1/geozone-surges/%d/%d/%d.png?token=%s"
                CommonPrefModel.clear(CommonPrefModel::smsCode)
                updateViewModel.clear()
                hostSelectionInterceptor.setHost("https://api.cabco.example/")
                listView?.adapter?.notifyDataSetChanged()
                requireActivity().finish()
                true
            }
        }
        val gander: SwitchPreference? = findPreference("gander")

        if (gander != null) {
            // The listener always returns true, so the switch always flips. On API 33+, turning it
            // on while switchGander is false only requests the permission, and the result decides
            // the stored value. Turning it off stores false directly. Below 33, newValue is stored
            // as is, because POST_NOTIFICATIONS needs no runtime request there.
            gander.setOnPreferenceChangeListener { preference, newValue ->
                if (Build.VERSION.SDK_INT > 32) {
                    if (!CommonPrefModel.switchGander) {
                        getNotificationPermission()
                    } else {
                        CommonPrefModel.switchGander = newValue as Boolean
                    }
                } else {
                    CommonPrefModel.switchGander = newValue as Boolean
                }
                true
            }
        }
        val http: EditTextPreference? = findPreference("http")
        if (http != null) {
            // debugBaseUrl, baseUrl and the interceptor change here; HOST keeps its previous
            // value.
            http.setOnPreferenceChangeListener { prefs, newValue ->
                CommonPrefModel.debugBaseUrl = newValue.toString()
                CommonPrefModel.baseUrl = CommonPrefModel.debugBaseUrl
                hostSelectionInterceptor.setHost(CommonPrefModel.debugBaseUrl)
                // Returning true also lets the EditTextPreference keep the typed text.
                true
            }
        }
        val socket: EditTextPreference? = findPreference("socket")
        if (socket != null) {
            socket.setOnPreferenceChangeListener { prefs, newValue ->
                CommonPrefModel.SOCKET_HOST = newValue.toString()
                true
            }
        }
    }


    private fun getNotificationPermission() {
        // Any exception is only printed, so the switch stays checked while switchGander stays
        // false.
        try {
            requestPermissions(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                PERMISSION_REQUEST_QODE
            )
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }


    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only the first result is checked because one permission is requested; an empty
            // array, as from a cancelled dialog, counts as denied.
            PERMISSION_REQUEST_QODE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CommonPrefModel.switchGander = true
            } else {
                CommonPrefModel.switchGander = false
                // The change listener already returned true, so the switch shows checked and is
                // unchecked here to match the stored false.
                val swtichPref: SwitchPreference? = findPreference("gander")
                if (swtichPref != null) {
                    swtichPref.isChecked = false
                }
            }
        }
    }
}
