/*
 * Shows the driver's registration status inside the registration activity. Status, rejection
 * comment, loading flag and error text live in Compose state, seeded from the constructor
 * arguments. A lifecycle-bound collector copies view model UI state into that state, while a
 * separate loop requests the stored phone number's status every minute. The content's refresh
 * action sends the same request on demand. Back, re-register and login each finish the activity
 * and start a new RegistrationActivity.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import android.content.Intent
import android.os.Parcelable
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.online_registration.presentation.RegistrationActivity
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.DriverStatusContract
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.DriverStatusViewModel
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.DriverStatusViewModelImpl
import kotlinx.coroutines.delay

class DriverCreateStatusScreen(
    private val driverStatus: String? = null,
    private val messageResponse: String? = null,
) : Screen, Parcelable {

    @Composable
    override fun Content() = with(LocalContext.current) {
        val lifecycleOwner = LocalLifecycleOwner.current
        val viewModel: DriverStatusViewModel = getViewModel<DriverStatusViewModelImpl>()
        val onEvent = viewModel::onEventDispatch
        var isLoading by remember { mutableStateOf(false) }
        // This local state shadows the constructor property, which only supplies its starting
        // value; later success responses overwrite it.
        var driverStatus by remember { mutableStateOf(driverStatus) }
        var message by remember { mutableStateOf(messageResponse) }
        var errorDialogMessage by remember { mutableStateOf("") }

        LaunchedEffect(key1 = lifecycleOwner.lifecycle) {
            // Collection runs only while the lifecycle is at least STARTED, so UI state is not
            // applied while the screen is stopped and resumes when it is restarted.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect { state ->
                    if (state.isLoading != null) isLoading = state.isLoading
                    // Any non-null message clears the loading flag and shows a long toast, even if
                    // loading was just set from the same state.
                    if (state.message != null) {
                        isLoading = false
                        errorDialogMessage = state.message
                        Toast.makeText(this@with, errorDialogMessage, Toast.LENGTH_LONG).show()
                    }
                    if (state.succesResponse != null) {
                        isLoading = false
                        // A null status or comment becomes an empty string rather than keeping the
                        // previous value.
                        driverStatus = state.succesResponse.status ?: ""
                        message = state.succesResponse.comment ?: ""
                    }
                }
            }
        }

        // Refresh the driver status once a minute
        LaunchedEffect(key1 = Unit) {
            // The first request goes out immediately, then every 60,000 ms, until the effect is
            // cancelled when the content leaves composition.
            while (true) {
                onEvent(DriverStatusContract.Intent.GetDriverStatus(CommonPrefModel.phoneNumber))
                delay(60_000)
            }
        }

        // The casts here and in the callbacks below require the screen to be hosted in
        // RegistrationActivity; another host would throw ClassCastException.
        BackHandler {
            (this as RegistrationActivity).finish()
            this.startActivity(Intent(this, RegistrationActivity::class.java))
        }

        DriverCreateStatusScreenContent(
            onGoToOffice = { mapsChooser(this) },
            onReRegister = { (this as RegistrationActivity).finish()
                this.startActivity(Intent(this, RegistrationActivity::class.java))
            },
            onLogin = {
                (this as RegistrationActivity).finish()
                this.startActivity(Intent(this, RegistrationActivity::class.java))
            },
            status = driverStatus,
            refreshing = isLoading,
            onRefresh = { onEvent(DriverStatusContract.Intent.GetDriverStatus(CommonPrefModel.phoneNumber)) },
            rejectionReason = message ?: ""
        )
    }

    override fun describeContents() = 0

    /**
     * Nothing is written, so a screen rebuilt from a parcel gets both arguments as null.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {}

    companion object CREATOR : android.os.Parcelable.Creator<DriverCreateStatusScreen> {
        override fun createFromParcel(parcel: android.os.Parcel): DriverCreateStatusScreen {
            // A recreated screen starts with a null status and message until the first response
            // arrives.
            return DriverCreateStatusScreen()
        }

        override fun newArray(size: Int): Array<DriverCreateStatusScreen?> {
            return arrayOfNulls(size)
        }
    }
}
