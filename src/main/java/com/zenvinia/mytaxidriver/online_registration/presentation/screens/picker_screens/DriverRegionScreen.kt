package com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.BaseErrorDialog
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.RegionViewModel
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.RegionContract

/**
 * Picker that reports the chosen region through selectRegion and then closes itself. Parcelable
 * only so the navigator can save it, and a restored instance reports nowhere.
 */
class DriverRegionScreen(
    val selectRegion: (regionId: Long, name: String) -> Unit = { _, _ -> }
) : Screen, Parcelable {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val lifecycleOwner = LocalLifecycleOwner.current
        val context = LocalContext.current
        val viewModel = getViewModel<RegionViewModel>()
        val state = viewModel.uiStateFlow.collectAsState()
        var showErrorDialog by remember { mutableStateOf(false) }

        // The callback runs before pop, so the caller gets the choice before this screen leaves
        // the stack. Dismissing closes it without calling back.
        RegionScreenContent(
            regions = state.value.regionResponse,
            isLoading = state.value.isLoading,
            selectedRegion = { id, name ->
                selectRegion.invoke(id, name)
                navigator.pop()
            },
            onBack = { navigator.pop() }
        )

        LaunchedEffect(lifecycleOwner.lifecycle) {
            // Collection stops below STARTED and restarts on return, so side effects are not
            // handled while the screen is in the background.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sideEffect.collect { sideEffect ->
                    if (sideEffect == RegionContract.SideEffect.ShowError) {
                        showErrorDialog = true
                    }
                }
            }
        }

        // A server message wins, then errorId, then the generic connection error.
        BaseErrorDialog(
            isVisible = showErrorDialog,
            errorMessage = state.value.message ?: context.getString(state.value.errorId ?: R.string.errorConnection),
            onPositiveClick = {
                showErrorDialog = false
            },
            onDismiss = {
                showErrorDialog = false
            }
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    // The callback cannot be parceled; a restored screen gets the default one.
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    // Android looks up this object by the name CREATOR when it restores the screen.
    companion object CREATOR : Parcelable.Creator<DriverRegionScreen> {
        override fun createFromParcel(parcel: Parcel): DriverRegionScreen {
            return DriverRegionScreen()
        }

        override fun newArray(size: Int): Array<DriverRegionScreen?> {
            return arrayOfNulls(size)
        }
    }
}
