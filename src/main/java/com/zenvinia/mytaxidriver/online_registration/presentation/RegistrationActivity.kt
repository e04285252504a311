/*
 * Hosts the online registration flow as Compose content. Before setting the content, onCreate
 * starts the error code download, adjusts the window, resets the launch flag and both databases,
 * and starts a remote config fetch. Error codes are saved as a setting once a non-blank body
 * arrives; a failure shows an alert whose button retries the request. Remote config results are
 * written into CommonPrefModel flags. The theme starts from the stored light-theme preference, and
 * a toggle is passed to composables through LocalThemeToggle.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import com.chibatching.kotpref.Kotpref
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.zenvinia.mytaxidriver.core.presentation.theme.LocalThemeToggle
import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.dataBase.AppDatabase
import com.zenvinia.mytaxidriver.old.data.room.dataBase.TrackingDatabase
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.old.dialog.Alert
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.extensions.liveDataObserver
import com.zenvinia.mytaxidriver.old.presentation.generalSettings.ErrorCodesViewModel
import com.zenvinia.mytaxidriver.online_registration.navigator.DriverAppNavigationDispatcher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class RegistrationActivity : Hilt_RegistrationActivity() {
    @Inject
    lateinit var driverAppNavigationDispatcher: DriverAppNavigationDispatcher

    private lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Created on first access through ViewModelProvider, so the instance is scoped to this
     * activity rather than to one call.
     */
    private val viewModelErrorCodes: ErrorCodesViewModel by lazyNotThreadSafe { ViewModelProvider(this).get(ErrorCodesViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers are registered with this activity as lifecycle owner, so responses arriving
        // later are still handled while it is alive.
        downloadErrorCodes()
        windowSettings()
        init()
        fetchRemoteConfig()

        setContent {
            // Starts as the negation of the stored light flag: APP_THEME_LIGHT true gives
            // darkTheme false.
            val darkTheme = remember { mutableStateOf(CommonPrefModel.APP_THEME_LIGHT.not()) }
            // remember keeps the same lambda instance across recompositions, so the value provided
            // through LocalThemeToggle stays stable.
            val toggle = remember { { darkTheme.value = !darkTheme.value } }

            CompositionLocalProvider(LocalThemeToggle provides toggle) {
                RegistrationContent(darkTheme = darkTheme, registrationActivity = this)
            }
        }
    }

    private fun downloadErrorCodes() {
        // The stored flag skips the request once codes have been saved, but the observers below
        // are registered in either case.
        if (!CommonPrefModel.IS_ERROR_CODES_DOWNLOADED) {
            viewModelErrorCodes.getErrorCodes()
        }

        viewModelErrorCodes.responseLiveData.liveDataObserver(this) {
            // A response with a null body is ignored and leaves the downloaded flag unchanged.
            it.body()?.let { body ->
                val errorCodeJson = body.string()
                // A blank body is not stored and the flag stays false, so the next launch requests
                // the codes again.
                if (errorCodeJson.isNotBlank()) {
                    settingViewModel.save(Setting("ERROR_CODES_JSON", errorCodeJson))
                    CommonPrefModel.IS_ERROR_CODES_DOWNLOADED = true
                }
            }
        }
        viewModelErrorCodes.errorLiveData.liveDataObserver(this) { message ->
            showAlert(Alert(message, true,
                DialogInterface.OnClickListener { _, _ ->
                    if (!CommonPrefModel.IS_ERROR_CODES_DOWNLOADED) {
                        viewModelErrorCodes.getErrorCodes()
                    }
                }
            ))
        }
    }

    private fun windowSettings() {
        // On API 30 and above the window draws behind the system bars and the content handles
        // insets itself; older versions resize the window for the soft keyboard instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        } else {
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
    }

    private fun fetchRemoteConfig() {
        remoteConfig = Firebase.remoteConfig

        val configSettings = remoteConfigSettings {
            // Fetches within 10 seconds of the previous one can be served from the cached values.
            minimumFetchIntervalInSeconds = 10
        }
        remoteConfig.setConfigSettingsAsync(configSettings)

        remoteConfig.fetchAndActivate()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    // Each flag is read from its own key; getBoolean returns false for a key that
                    // has no value.
                    CommonPrefModel.ONLINE_REGISTRATION_IS_READY_PROD =
                        remoteConfig.getBoolean("driver_online_registration_is_ready_prod")
                    CommonPrefModel.ONLINE_REGISTRATION_IS_READY_TEST =
                        remoteConfig.getBoolean("driver_online_registration_is_ready_test")
                    CommonPrefModel.PHOTO_CONTROL_IS_READY_PROD =
                        remoteConfig.getBoolean("driver_photo_control_is_ready_prod")
                    CommonPrefModel.PHOTO_CONTROL_IS_READY_TEST =
                        remoteConfig.getBoolean("driver_photo_control_is_ready_test")
                    CommonPrefModel.TELEGRAM_OTP_ENABLED_TEST =
                        remoteConfig.getBoolean("telegram_otp_test")
                    CommonPrefModel.TELEGRAM_OTP_ENABLED_PROD =
                        remoteConfig.getBoolean("telegram_otp_prod")
                } else {
                    // Only the four readiness flags are reset on failure; the two Telegram OTP
                    // flags keep whatever was stored before.
                    CommonPrefModel.ONLINE_REGISTRATION_IS_READY_PROD = false
                    CommonPrefModel.ONLINE_REGISTRATION_IS_READY_TEST = false
                    CommonPrefModel.PHOTO_CONTROL_IS_READY_PROD = false
                    CommonPrefModel.PHOTO_CONTROL_IS_READY_TEST = false
                }
            }
    }

    private fun init() {
        // Runs before setContent, so the registration screens start with IS_LAUNCHED false and
        // both database instances destroyed.
        MyTaxiDriver.IS_LAUNCHED = false

        Kotpref.init(MyTaxiDriver.context)
        AppDatabase.destroyDataBase()
        TrackingDatabase.destroyDataBase()
        supportActionBar?.hide()
    }

    fun trackingSettings() = trackViewModel.setCurrentMode(3)

}
