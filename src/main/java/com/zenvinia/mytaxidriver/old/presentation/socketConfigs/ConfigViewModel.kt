/*
 * Pulls Firebase Remote Config values when the view model is created and copies them into static
 * fields on CommonPrefModel, which other code reads. The fetch runs asynchronously, so the fields
 * keep their previous values until the completion listener runs. The listener copies values
 * whether or not the fetch succeeded. On failure it copies whatever values are currently active.
 * CommonPrefModel.HOST_MODE must already be set, because it chooses between the test and prod
 * keys.
 */
package com.zenvinia.mytaxidriver.old.presentation.socketConfigs

import androidx.lifecycle.ViewModel
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import timber.log.Timber

private const val TAG = "SocketConfigViewModel"
private const val Driver_Socket_Failed_Time = "driver_socket_failed_time"
private const val Driver_Socket_Failed_Count = "driver_socket_failed_count"
private const val Driver_Air_Conditioner_Price_Per_Km_Prod =
    "conditioner_use_km_pricing_driver_prod"
private const val Driver_Air_Conditioner_Price_Per_Km_Test =
    "conditioner_use_km_pricing_driver_test"

class ConfigViewModel : ViewModel() {

    /**
     * Each new instance starts a fresh fetch, so values refresh once per view model, not per
     * screen rotation.
     */
    init {
        loadRemoteConfigParameters()
    }


    fun loadRemoteConfigParameters() {
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // task.result is whether fetched values were activated; false means the active
                    // set was already current.
                    Timber.tag(TAG)
                        .d("Config params $Driver_Socket_Failed_Count updated: ${task.result}")
                } else
                    Timber.tag(TAG).d("Config params update failed")
                CommonPrefModel.DRIVER_SOCKET_FAILED_TIME =
                    remoteConfig.getLong(Driver_Socket_Failed_Time)
                CommonPrefModel.DRIVER_SOCKET_FAILED_COUNT =
                    remoteConfig.getLong(Driver_Socket_Failed_Count)

                // HOST_MODE equal to "test" picks the test keys; any other value, including null,
                // picks the prod keys.
                CommonPrefModel.CONDITIONER_USE_KM_PRICING =
                    if (CommonPrefModel.HOST_MODE == "test") remoteConfig.getBoolean(Driver_Air_Conditioner_Price_Per_Km_Test) else remoteConfig.getBoolean(
                        Driver_Air_Conditioner_Price_Per_Km_Prod
                    )
                val socketIp = if (CommonPrefModel.HOST_MODE == "test") "socket_ip_test" else "socket_ip_prod"
                CommonPrefModel.SOCKET_HOST_IP =
                    remoteConfig.getString(socketIp).takeIf { it.isNotEmpty() }
                        ?.let { "wss://$it/ws/v1" } ?: ""

                val secondaryBaseUrl = if (CommonPrefModel.HOST_MODE == "test") "secondary_domain_test" else "secondary_domain_prod"
                CommonPrefModel.SECONDARY_BASE_URL =
                    remoteConfig.getString(secondaryBaseUrl).takeIf { it.isNotEmpty() }
                        ?.let { "https://$it/" } ?: ""
            }
    }
}
