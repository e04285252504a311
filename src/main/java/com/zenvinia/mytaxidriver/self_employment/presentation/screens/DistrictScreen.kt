/*
 * Shows a searchable list of districts for one region and lets the driver pick a district and then
 * a village. On first composition it asks the view model to fetch districts for regionCode and
 * hides the keyboard. Search text, the district list and the UI state come from the view model's
 * flows. Picking a district pushes a village screen; once a village comes back, both choices go to
 * districtLambda and one screen is popped. Error state from the view model becomes a warning
 * dialog, and dismissing it sends ClearState. When parcelled, the screen keeps only regionCode.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.screens

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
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
import com.zenvinia.mytaxidriver.self_employment.domain.model.Village
import com.zenvinia.mytaxidriver.self_employment.presentation.components.DistrictItem
import com.zenvinia.mytaxidriver.self_employment.presentation.contract.DistrictContract
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.DistrictViewModelImpl

/**
 * A region code of 0 is used when none is given; districtLambda receives the district and village
 * the driver finally picks.
 */
data class DistrictScreen(
    val regionCode: Int = 0,
    val districtLambda: (District, Village) -> Unit = { _, _ -> }
) : Screen, Parcelable {

    // Only the region code is parcelled; the callback falls back to its default.
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    )

    // Must stay in step with the Parcel constructor, which reads back exactly one int.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(regionCode)
    }

    // Returning 0 tells the parcel framework that the parcel holds no file descriptors.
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

            // Keyed on Unit, so the fetch and keyboard hide run once when the screen enters
            // composition, not on every recomposition.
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

            // A null errorType shows nothing. For "soliq_error" the dialog shows message, or an
            // empty text if message is null. For any other type, message wins over messageRes; for
            // example, with message null and messageRes set, the resource string is shown, and
            // with both null no dialog appears. Every dialog's dismiss sends ClearState.
            when (state.errorType) {
                null -> Unit
                "soliq_error" -> {
                    AuthWarningDialog(
                        onDismiss = { event(DistrictContract.Intent.ClearState) },
                        message = state.message.orEmpty()
                    )
                }

                else -> {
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

    // Parcelable needs this CREATOR. createFromParcel goes through the one-int constructor, and
    // newArray returns an array of nulls of the requested size.
    companion object CREATOR : Parcelable.Creator<DistrictScreen> {
        override fun createFromParcel(parcel: Parcel): DistrictScreen {
            return DistrictScreen(parcel)
        }

        override fun newArray(size: Int): Array<DistrictScreen?> {
            return arrayOfNulls(size)
        }
    }
}

@Composable
fun DistrictScreenContent(
    onBack: () -> Unit = {},
    onItemClicked: (District) -> Unit = {},
    searchValue: String = "",
    onSearchValueChange: (String) -> Unit = {},
    districts: List<District> = listOf(),
    isLoading: Boolean = false,
) {
    // Lays out a spacer, the search field, a loading shimmer and the district list under a top bar
    // whose back action calls onBack.
    BaseColumnWithTopBar(
        modifier =
            Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .background(AppTheme.colorScheme.backgroundPrimary),
        title = stringResource(id = R.string.district),
        onBackPressed = {
            onBack()
        },
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        SearchInput(
            modifier = Modifier.padding(horizontal = 16.dp),
            value = searchValue,
            onValueChange = {
                onSearchValueChange(it)
            },
        )
        Spacer(modifier = Modifier.size(16.dp))
        // The shimmer and the list are both composed, so old results stay visible while a load
        // runs.
        SearchShimmerItems(isVisible = isLoading)
        // weight(1f) lets the list take all the height left under the search field.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // Items are built by index from the list as passed, so the view model's filtering
            // decides what appears.
            items(districts.size) { index ->
                // The item reports a nullable district; only non-null selections are forwarded
                DistrictItem(
                    onClick = { district ->
                        if (district != null) {
                            onItemClicked(district)
                        }
                    },
                    district = districts[index],
                )
            }
        }
    }
}

@Composable
@Preview
private fun DistrictScreenPreview() {
    DriverAppPreviewTheme {
        // Uses the defaults: an empty list, empty search text and no loading.
        DistrictScreenContent()
    }
}
