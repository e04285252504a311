/*
 * Lets the user pick a village for a given region code and SOATO code, passes the choice back
 * through a callback and then closes itself. On first composition it sends a fetch intent to a
 * Hilt-provided view model and hides the keyboard. The view model's search text, village list and
 * UI state flows are collected and handed to a stateless content composable. An error in the UI
 * state shows a warning dialog, and dismissing it sends ClearState. A preview renders the content
 * with its default arguments.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.screens

import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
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
import com.zenvinia.mytaxidriver.self_employment.domain.model.Village
import com.zenvinia.mytaxidriver.self_employment.presentation.components.VillageItem
import com.zenvinia.mytaxidriver.self_employment.presentation.contract.VillageContract
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.VillageViewModelImpl
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so Voyager can save and restore the screen; only the two codes go into the parcel.
 */
@Parcelize
data class VillageScreen(
    val regionCode: Int = 0,
    val soatoCode: Int = 0,
    // Not parcelled; a restored screen gets the no-op default.
    @IgnoredOnParcel
    val villageLambda: (Village) -> Unit = {}
) : Screen, Parcelable {

    @Composable
    override fun Content() {
        val context = LocalContext.current
        val viewModel = getViewModel<VillageViewModelImpl>()
        val searchText = viewModel.searchText.collectAsState()
        val villages = viewModel.villages.collectAsState()
        val uiState = viewModel.uiStateFlow.collectAsState()
        // A bound reference, so every intent goes to this same view model instance.
        val onEventDispatcher = viewModel::onEventDispatch
        val navigator = LocalNavigator.currentOrThrow
        val keyBoardController = LocalSoftwareKeyboardController.current

        // Keyed on Unit, so the fetch runs once each time the screen enters composition, not on
        // each recomposition caused by the collected flows.
        LaunchedEffect(key1 = Unit) {
            onEventDispatcher(VillageContract.Intent.FetchVillage(regionCode, soatoCode))
            keyBoardController?.hide()
        }

        // A picked village goes to the caller's lambda before the screen is popped. A null
        // isLoading counts as not loading, because only a value equal to true passes the check.
        VillageScreenContent(
            onBackClick = {
                navigator.pop()
            },
            onItemClicked = {
                villageLambda(it)
                navigator.pop()
            },
            villages = villages.value,
            isLoading = uiState.value.isLoading == true,
            searchValue = searchText.value,
            onSearchValueChange = viewModel::onSearchTextChange
        )

        // A null errorType shows no dialog. For "bad_request" a dialog always appears, with an
        // empty message if message is null. For other types a dialog appears only if message or
        // messageRes is present.
        uiState.value.errorType?.let { type ->
            when (type) {
                "bad_request" -> {
                    AuthWarningDialog(
                        onDismiss = { onEventDispatcher(VillageContract.Intent.ClearState) },
                        message = uiState.value.message.orEmpty()
                    )
                }

                else -> {
                    // message takes priority over messageRes. For example, an error with message
                    // null and messageRes set shows the resolved string resource. If both are
                    // null, no dialog appears even though errorType is set.
                    uiState.value.message?.let { message ->
                        AuthWarningDialog(
                            onDismiss = { onEventDispatcher(VillageContract.Intent.ClearState) },
                            message = message
                        )
                    }
                        ?: uiState.value.messageRes?.let { messageRes ->
                            AuthWarningDialog(
                                onDismiss = {
                                    onEventDispatcher(VillageContract.Intent.ClearState)
                                },
                                message = context.getString(messageRes)
                            )
                        }
                }
            }
        }
    }
}

/**
 * Stateless: all data and callbacks come in as parameters, and the defaults let the preview call
 * it with no arguments.
 */
@Composable
fun VillageScreenContent(
    onBackClick: () -> Unit = {},
    onItemClicked: (Village) -> Unit = {},
    villages: List<Village> = emptyList(),
    isLoading: Boolean = false,
    searchValue: String = "",
    onSearchValueChange: (String) -> Unit = {},
) {
    BaseColumnWithTopBar(
        modifier =
            Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .background(AppTheme.colorScheme.backgroundPrimary),
        title = stringResource(R.string.village),
        onBackPressed = onBackClick,
    ) {
        SearchInput(
            modifier = Modifier.padding(horizontal = 16.dp),
            value = searchValue,
            onValueChange = onSearchValueChange,
        )
        Spacer(modifier = Modifier.size(16.dp))
        // The shimmer is shown alongside the list rather than in place of it, so both can be on
        // screen while loading.
        SearchShimmerItems(isVisible = isLoading)
        // weight(1f) gives the list the height left below the search field and spacer, so it
        // scrolls inside that space.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // Items are identified by position only, because no key is given.
            items(villages.size) { index ->
                val village = villages[index]
                // The wrapper is remembered with onItemClicked as its key, so VillageItem gets the
                // same lambda instance across recompositions until the callback changes.
                VillageItem(
                    onVillageClick =
                        remember(onItemClicked) {
                            {
                                // A null from VillageItem is dropped, so the caller only ever
                                // receives a non-null Village.
                                if (it != null) {
                                    onItemClicked(it)
                                }
                            }
                        },
                    village = village,
                )
            }
        }
    }
}

@Preview
@Composable
private fun VillageScreenPreview() {
    DriverAppPreviewTheme {
        // Renders an empty list with no shimmer and a blank search field.
        VillageScreenContent()
    }
}
