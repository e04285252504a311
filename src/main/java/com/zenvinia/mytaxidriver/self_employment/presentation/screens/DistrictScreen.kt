package com.zenvinia.mytaxidriver.self_employment.presentation.screens

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthWarningDialog
import com.zenvinia.mytaxidriver.self_employment.domain.model.District
import com.zenvinia.mytaxidriver.self_employment.domain.model.Village
import com.zenvinia.mytaxidriver.self_employment.presentation.contract.DistrictContract
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.DistrictViewModelImpl

/**
 * Lists the districts of regionCode. Picking a district, then a village on VillageScreen, passes
 * both to districtLambda.
 */
data class DistrictScreen(
    val regionCode: Int = 0,
    val districtLambda: (District, Village) -> Unit = { _, _ -> }
) : Screen, Parcelable {

    // Only the region code is parcelled; the callback falls back to its default.
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(regionCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Composable
    override fun Content() {
        val context = LocalContext.current
        val viewModel = getViewModel<DistrictViewModelImpl>()

        viewModel.let { vm ->
            val searchText by vm.searchText.collectAsState()
            val districts by vm.districts.collectAsState()
            val state by vm.uiStateFlow.collectAsState()
            val event = vm::onEventDispatch
            val navigator = LocalNavigator.currentOrThrow
            val keyboardController = LocalSoftwareKeyboardController.current

            // Keyed on Unit, so the fetch and keyboard hide run once per entry into composition,
            // not on every recomposition.
            LaunchedEffect(Unit) {
                event(DistrictContract.Intent.FetchDistrict(regionCode))
                keyboardController?.hide()
            }

            DistrictScreenContent(
                onBack = { navigator.pop() },
                onItemClicked = { district ->
                    navigator.push(
                        VillageScreen(
                            district.code ?: 0,
                            district.soato ?: 0
                        ) { village ->
                            districtLambda(district, village)
                            // Pops one screen after district and village are handed to
                            // districtLambda.
                            navigator.pop()
                        }
                    )
                },
                searchValue = searchText,
                onSearchValueChange = {
                    vm.onSearchTextChange(it)
                },
                districts = districts,
                isLoading = state.isLoading == true
            )

            // "soliq_error" always opens the dialog, even with an empty message. Dismissing any
            // dialog sends ClearState.
            when (state.errorType) {
                null -> Unit
                "soliq_error" -> {
                    AuthWarningDialog(
                        onDismiss = { event(DistrictContract.Intent.ClearState) },
                        message = state.message.orEmpty()
                    )
                }

                else -> {
                    // The message text wins over messageRes. With neither set, no dialog appears
                    // although errorType stays set.
                    val message =
                        state.message ?: state.messageRes?.let { resId -> context.getString(resId) }
                    if (message != null) {
                        AuthWarningDialog(
                            onDismiss = { event(DistrictContract.Intent.ClearState) },
                            message = message
                        )
                    }
                }
            }
        }
    }

    // Parcelable looks up the creator under the name CREATOR.
    companion object CREATOR : Parcelable.Creator<DistrictScreen> {
        override fun createFromParcel(parcel: Parcel): DistrictScreen {
            return DistrictScreen(parcel)
        }

        override fun newArray(size: Int): Array<DistrictScreen?> {
            return arrayOfNulls(size)
        }
    }
}
