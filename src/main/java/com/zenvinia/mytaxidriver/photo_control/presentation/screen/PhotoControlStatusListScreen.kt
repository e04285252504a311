/*
 * Shows the driver's photo control items as one scrollable card with pull-to-refresh, inside a
 * column that has a top bar. PhotoControlStatusListScreen is the Voyager entry point: it gets the
 * Hilt view model, collects its UI state and passes that state and an intent callback to the
 * stateless PhotoControlStatusList. Every user action leaves the list only as a
 * PhotoControlStatusContract intent: loading on start and on pull, going back to the profile from
 * the top bar, and opening a chosen item. uiState.isLoading drives both the refresh gesture state
 * and its indicator.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.core.lifecycle.LifecycleEffect
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.photo_control.domain.model.PhotoControlItem
import com.zenvinia.mytaxidriver.photo_control.domain.model.PhotoControlStatus
import com.zenvinia.mytaxidriver.photo_control.domain.model.PhotoControlType
import com.zenvinia.mytaxidriver.photo_control.presentation.component.PhotoControlItem
import com.zenvinia.mytaxidriver.photo_control.presentation.component.PhotoControlItemDivider
import com.zenvinia.mytaxidriver.photo_control.presentation.contract.PhotoControlStatusContract
import com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.PhotoControlStatusViewModel
import com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.impl.PhotoControlStatusViewModelImpl

class PhotoControlStatusListScreen : Screen {
    @Composable
    override fun Content() {
        // The Impl class is resolved through Hilt, while the rest of the screen only sees the
        // PhotoControlStatusViewModel interface.
        val viewModel: PhotoControlStatusViewModel = getViewModel<PhotoControlStatusViewModelImpl>()
        // Collecting makes the screen recompose on each new UiState that uiStateFlow emits.
        val state by viewModel.uiStateFlow.collectAsState()
        val event: (PhotoControlStatusContract.Intent) -> Unit = viewModel::onEventDispatch
        // The first load uses the same LoadPhotoControls intent as pull-to-refresh, so both paths
        // share one loading route in the view model.
        LifecycleEffect(
            onStarted = { event(PhotoControlStatusContract.Intent.LoadPhotoControls) }
        )
        PhotoControlStatusList(
            modifier = Modifier.fillMaxSize(),
            uiState = state,
            event = event
        )
    }
}

/**
 * The list body is stateless: it only reads uiState and reports actions through event, so previews
 * can drive it with fixed state and a no-op callback. The modifier parameter is applied to the
 * inner Box, not to the top-bar column, which always fills the screen inside the system bar
 * insets. The opt-in is required by the Material pullrefresh APIs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PhotoControlStatusList(
    modifier: Modifier = Modifier,
    uiState: PhotoControlStatusContract.UiState,
    event: (PhotoControlStatusContract.Intent) -> Unit,
) {
    // The top bar's back action does not navigate by itself; it only sends BackToProfile, and the
    // view model decides where to go.
    BaseColumnWithTopBar(
        title = stringResource(R.string.photo_control),
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        onBackPressed = { event(PhotoControlStatusContract.Intent.BackToProfile) }
    ) {
        // refreshing comes from uiState.isLoading, so the spinner stops only when the view model
        // clears that flag. onRefresh just sends the intent and never sets refreshing itself.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = uiState.isLoading,
            onRefresh = { event(PhotoControlStatusContract.Intent.LoadPhotoControls) },
        )
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = modifier
                .fillMaxSize()
                .background(AppTheme.colorScheme.backgroundPrimary),
        ) {
            // pullRefresh comes before verticalScroll, so it wraps the scrollable content and
            // receives the drag that the scroll cannot use at the top; that drag is what starts a
            // refresh.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState)
                    .verticalScroll(rememberScrollState()),
            ) {
                // The inner column draws all items on one rounded background, padded 16 dp at the
                // sides and 10 dp above and below.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .padding(
                            horizontal = 16.dp,
                            vertical = 10.dp,
                        )
                        .background(
                            color = AppTheme.colorScheme.coversSurfaceGBase,
                            shape = AppTheme.shape.secondaryContainer
                        ),
                ) {
                    // Each click sends the whole item, not an index or an id. With three items,
                    // dividers follow indexes 0 and 1 only. An empty list draws no rows and no
                    // dividers, leaving just the empty background card.
                    uiState.photoControlItems.forEachIndexed { index, item ->
                        PhotoControlItem(
                            item = item,
                            onClick = { event(PhotoControlStatusContract.Intent.NavigateToPhotoControl(item)) }
                        )

                        // Divider between items, none after the last one
                        if (index < uiState.photoControlItems.size - 1)
                            PhotoControlItemDivider()
                    }
                }
            }

            // It is declared after the Column so it draws above the list, pinned to the top
            // centre. scale = false keeps it from scaling as it is pulled in or out.
            PullRefreshIndicator(
                refreshing = uiState.isLoading,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = AppTheme.colorScheme.backgroundSecondary,
                contentColor = AppTheme.colorScheme.contentTertiary,
                scale = false,
            )
        }
    }
}

/**
 * Renders light and dark previews with a single REQUIRED item and loading off, so the refresh
 * indicator stays hidden.
 */
@PreviewLightDark
@Composable
private fun PhotoControlStatusListPr() {
    DriverAppPreviewTheme {
        PhotoControlStatusList(
            uiState = PhotoControlStatusContract.UiState(
                photoControlItems = listOf(PhotoControlItem(PhotoControlType.PHOTO_CONTROL, PhotoControlStatus.REQUIRED, "Warning")), isLoading = false
            ),
            event = {}
        )
    }
}
