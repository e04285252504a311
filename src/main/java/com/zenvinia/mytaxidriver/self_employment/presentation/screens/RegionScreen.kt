package com.zenvinia.mytaxidriver.self_employment.presentation.screens

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthWarningDialog
import com.zenvinia.mytaxidriver.self_employment.domain.model.District
import com.zenvinia.mytaxidriver.self_employment.domain.model.Region
import com.zenvinia.mytaxidriver.self_employment.domain.model.Village
import com.zenvinia.mytaxidriver.self_employment.presentation.contract.RegionContract
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.RegionViewModelImpl
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegionScreen(
    // The callback is not written to the parcel; a restored screen gets the no-op default.
    @IgnoredOnParcel
    val regionLambda: (Region, District, Village) -> Unit = { _, _, _ -> },
) : Screen, Parcelable {


    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    override fun Content() {
        val viewModel = getViewModel<RegionViewModelImpl>()

        val title by viewModel.searchText.collectAsState()
        val regions by viewModel.regions.collectAsState()
        val intent = viewModel::onEventDispatch

        val uiState by viewModel.uiStateFlow.collectAsState()

        val navigator = LocalNavigator.currentOrThrow

        val softwareKeyboardController = LocalSoftwareKeyboardController.current
        val context = LocalContext.current


        // Keyed on Unit, so the fetch and keyboard hide run once when this screen enters
        // composition, not on every recomposition.
        LaunchedEffect(key1 = Unit) {
            intent(RegionContract.Intent.FetchRegions)
            softwareKeyboardController?.hide()
        }

        RegionScreenContent(
            onBackClick = navigator::pop,
            onItemClicked = {
                navigator.push(
                    DistrictScreen(
                        regionCode = it.code ?: 0,
                        districtLambda = { district, village ->
                            regionLambda(it, district, village)
                            navigator.pop()
                        }
                    )
                )
            },
            searchValue = title,
            onSearchValueChange = viewModel::onSearchTextChange,
            regions = regions,
            isLoading = uiState.isLoading == true,
        )

        // A "soliq_error" always shows a dialog, with an empty title if there is no message. Any
        // other type shows the text message first and falls back to the string resource. With
        // neither set, no dialog appears. Every dismiss dispatches ClearState.
        uiState.errorType?.let { type ->
            when (type) {
                "soliq_error" -> {
                    AuthWarningDialog(
                        onDismiss = {
                            intent(RegionContract.Intent.ClearState)
                        },
                        title = uiState.message.orEmpty(),
                    )
                }

                else -> {
                    uiState.message?.let {
                        AuthWarningDialog(
                            onDismiss = {
                                intent(RegionContract.Intent.ClearState)
                            },
                            title = it,
                        )
                    } ?: uiState.messageRes?.let {
                        AuthWarningDialog(
                            onDismiss = {
                                intent(RegionContract.Intent.ClearState)
                            },
                            title = context.getString(it),
                        )
                    }
                }
            }
        }
    }
}
