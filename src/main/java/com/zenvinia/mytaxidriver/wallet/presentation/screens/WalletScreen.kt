/*
 * Shows the driver's wallet as a Voyager screen backed by a Hilt view model. State comes from
 * uiStateFlow, and user actions go back as intents through onEventDispatch. The wallet reloads on
 * each resume and on pull-to-refresh. ShowError side effects set a local flag that opens an error
 * dialog until it is dismissed. The scroll offset reported by the content drives an animated top
 * bar colour.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.screens

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.BaseErrorDialog
import com.zenvinia.mytaxidriver.core.presentation.component.ScaffoldWithTopBar
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.util.LifeCycleHandler
import com.zenvinia.mytaxidriver.wallet.presentation.contracts.WalletContract
import com.zenvinia.mytaxidriver.wallet.presentation.screens.contents.WalletContent
import com.zenvinia.mytaxidriver.wallet.presentation.viewmodels.impl.WalletScreenViewModelImpl

/**
 * The flag is only forwarded to WalletContent as isBottomSheetOpen.
 */
class WalletScreen(private val isPaymentFallBacksOpen: Boolean = false) : Screen {
    @Composable
    override fun Content() {
        val walletScreenViewModel = getViewModel<WalletScreenViewModelImpl>()
        val uiState by walletScreenViewModel.uiStateFlow.collectAsState()
        val onEvent = walletScreenViewModel::onEventDispatch

        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current

        // WalletContent's scroll callback updates this value, and any value above zero switches
        // the top bar colour.
        var firstVisibleItemOffset by remember { mutableIntStateOf(0) }

        // This flag is kept outside uiState. Only ShowError sets it, and only the dialog callbacks
        // clear it, so a reload alone does not hide the dialog.
        var isError by remember {
            mutableStateOf(false)
        }

        // This animates between the two theme colours. For example, scrolling from offset 0 to 12
        // fades the bar to coversSurfaceGLow, and returning to 0 fades it back to
        // backgroundPrimary.
        val containerColor by animateColorAsState(
            targetValue = if (firstVisibleItemOffset > 0) {
                AppTheme.colorScheme.coversSurfaceGLow
            } else {
                AppTheme.colorScheme.backgroundPrimary
            },
            label = "",
        )

        // LoadWallet fires on every resume, including the first display, so coming back to the
        // screen refreshes the data.
        LifeCycleHandler(
            onResume = { onEvent(WalletContract.Intent.LoadWallet) },
        )
        // The collector is cancelled when the lifecycle drops below STARTED and restarts when it
        // returns, so side effects are handled only while the screen is visible.
        LaunchedEffect(lifecycleOwner.lifecycle) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                walletScreenViewModel.sideEffect.collect {
                    when (it) {
                        is WalletContract.SideEffect.ShowError -> {
                            isError = true
                        }
                    }
                }
            }
        }


        ScaffoldWithTopBar(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            title = stringResource(id = R.string.wallet),
            onBackClick = {
                onEvent(WalletContract.Intent.NavigateMain)
            },
            containerColor = containerColor,
        ) {
            // The spinner follows uiState.isLoading, so it stops only when the view model clears
            // that flag after the LoadWallet started by onRefresh.
            val refreshState = rememberPullRefreshState(
                refreshing = uiState.isLoading,
                onRefresh = { onEvent(WalletContract.Intent.LoadWallet) },
            )

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(refreshState)
                    .background(color = AppTheme.colorScheme.backgroundPrimary),
                contentAlignment = Alignment.TopStart,
            ) {
                WalletContent(
                    state = uiState,
                    onIntent = onEvent,
                    onScrollOffsetChange = { firstVisibleItemOffset = it },
                    isBottomSheetOpen = isPaymentFallBacksOpen
                )
                PullRefreshIndicator(
                    refreshing = uiState.isLoading,
                    state = refreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                )
            }

            // The message falls back in order: uiState.message if it is not null, otherwise the
            // errorId string resource, otherwise errorConnection.
            BaseErrorDialog(
                isVisible = isError,
                errorMessage = uiState.message
                    ?: context.getString(uiState.errorId ?: R.string.errorConnection),
                onPositiveClick = { isError = false },
                onDismiss = {
                    isError = false
                }
            )
        }
    }
}
