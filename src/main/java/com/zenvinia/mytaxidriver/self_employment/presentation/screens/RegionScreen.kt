/*
 * Shows a searchable list of regions and lets the driver pick a region, then a district and
 * village on the next screen, reporting all three through regionLambda. Content collects search
 * text, regions and UI state from RegionViewModelImpl, sends FetchRegions on entry, and passes
 * everything to the stateless RegionScreenContent. Picking a region pushes DistrictScreen, whose
 * callback reports the full choice and then calls navigator.pop(). A non-null errorType in the UI
 * state shows AuthWarningDialog, and dismissing it sends ClearState to the view model.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.screens

import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthWarningDialog
import com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs.SearchInput
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens.SearchShimmerItems
import com.zenvinia.mytaxidriver.self_employment.domain.model.District
import com.zenvinia.mytaxidriver.self_employment.domain.model.Region
import com.zenvinia.mytaxidriver.self_employment.domain.model.Village
import com.zenvinia.mytaxidriver.self_employment.presentation.components.RegionItem
import com.zenvinia.mytaxidriver.self_employment.presentation.contract.RegionContract
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.RegionViewModelImpl
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the screen can be written into saved state; its only property is ignored, so the
 * parcel holds no data.
 */
@Parcelize
data class RegionScreen(
    // The callback is not written to the parcel; a restored screen gets the no-op default.
    @IgnoredOnParcel
    val regionLambda: (Region, District, Village) -> Unit = { _, _, _ -> },
) : Screen, Parcelable {


    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    override fun Content() {
        // The view model is obtained through Voyager's Hilt integration rather than being passed
        // in.
        val viewModel = getViewModel<RegionViewModelImpl>()

        // collectAsState recomposes Content whenever searchText, regions or uiStateFlow emits a
        // new value.
        val title by viewModel.searchText.collectAsState()
        val regions by viewModel.regions.collectAsState()
        // This is a bound reference to the view model's single intent entry point, reused for
        // every contract intent below.
        val intent = viewModel::onEventDispatch

        val uiState by viewModel.uiStateFlow.collectAsState()

        val navigator = LocalNavigator.currentOrThrow

        val softwareKeyboardController = LocalSoftwareKeyboardController.current
        val context = LocalContext.current


        // The Unit key runs this once when Content enters composition, not on each recomposition.
        // It requests the region list and hides the soft keyboard when a controller exists, since
        // the controller can be null.
        LaunchedEffect(key1 = Unit) {
            intent(RegionContract.Intent.FetchRegions)
            softwareKeyboardController?.hide()
        }

        // A region with a null code is sent on as regionCode = 0. The district callback first
        // combines the picked region with the district and village, then pops.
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

        // errorType picks the dialog. "soliq_error" always shows one, with an empty title when
        // message is null. Any other type shows one only if message or messageRes is set, and a
        // null errorType shows nothing.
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
                    // The elvis operator falls through to messageRes only when message is null, so
                    // a direct message wins over a resource id.
                    uiState.message?.let {
                        AuthWarningDialog(
                            onDismiss = {
                                intent(RegionContract.Intent.ClearState)
                            },
                            title = it,
                        )
                    } ?: uiState.messageRes?.let {
                        // messageRes is treated as a string resource id and resolved through
                        // LocalContext.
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

/**
 * Holds no state of its own: everything arrives as parameters, and every parameter has a default,
 * so it can be rendered with no arguments.
 */
@Composable
fun RegionScreenContent(
    onBackClick: () -> Unit = {},
    onItemClicked: (Region) -> Unit = {},
    searchValue: String = "",
    onSearchValueChange: (String) -> Unit = {},
    regions: List<Region> = emptyList(),
    isLoading: Boolean = false,
) {
    BaseColumnWithTopBar(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(AppTheme.colorScheme.backgroundPrimary),
        title = stringResource(id = R.string.region),
        onBackPressed = onBackClick
    ) {
        Spacer(Modifier.height(16.dp))
        SearchInput(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            value = searchValue,
            onValueChange = onSearchValueChange,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The shimmer depends only on isLoading, while the list below is always composed, so both
        // can appear together if regions is non-empty during loading.
        SearchShimmerItems(isVisible = isLoading)
        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {
            // No key is given, so rows are identified by their position in regions.
            items(
                items = regions,
            ) {
                // Remembering the wrapper keyed on onItemClicked gives RegionItem the same lambda
                // across recompositions until the callback itself changes.
                RegionItem(
                    // Clicks without a region are ignored
                    remember(onItemClicked) {
                        { region: Region? ->
                            if (region != null) onItemClicked(region)
                        }
                    },
                    it
                )
            }
        }
    }
}

/**
 * Renders the content with every default: an empty search, an empty list and no loading shimmer.
 */
@Composable
private fun RegionScreenPreview() {
    DriverAppPreviewTheme {
        RegionScreenContent()
    }
}
