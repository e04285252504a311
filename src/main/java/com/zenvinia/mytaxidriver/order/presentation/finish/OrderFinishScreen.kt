/*
 * Hosts the order-finish screen as a Compose fragment: onCreateView builds a themed ComposeView,
 * gets the view model and passes its UI state and intent callback to OrderScreenContent. That
 * composable draws a map beneath a modal bottom sheet, expands the sheet on every composition and
 * feeds the drag handle from the stored HAS_ACTIVE_ORDER flag and the loading flag. The drag
 * handle shows ChainOrderView above its pill only while an order chain is active and loading is
 * not true. User actions go back to the view model through the event lambda.
 */
package com.zenvinia.mytaxidriver.order.presentation.finish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.chibatching.kotpref.livedata.asLiveData
import com.zenvinia.mytaxidriver.core.presentation.ui.theme.MyTaxiDriverTheme
import com.zenvinia.mytaxidriver.core.util.extension.contentView
import com.zenvinia.mytaxidriver.main.presentation.screens.MainMapView
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.extensions.viewModel
import com.zenvinia.mytaxidriver.order.presentation.finish.impl.OrderFinishViewModelImpl
import com.zenvinia.mytaxidriver.old.presentation.base.BaseFragmentComposable
import com.zenvinia.mytaxidriver.order.presentation.components.ChainOrderView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Runs block only when condition is true; otherwise it emits no UI.
 */
@Composable
fun IfTrue(condition: Boolean, block: @Composable () -> Unit) {
    if(condition) {
        block.invoke()
    }
}

/**
 * With the base class named in the annotation, Hilt injects through Hilt_OrderFinishScreen, and
 * BaseFragmentComposable becomes the real superclass.
 */
@AndroidEntryPoint(BaseFragmentComposable::class)
class OrderFinishScreen : Hilt_OrderFinishScreen() {

    /**
     * The disposal strategy ties the composition to viewLifecycleOwner, so the composition is torn
     * down with the fragment's view rather than with the fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        contentView(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)) {
            MyTaxiDriverTheme {
                // Typed as the interface, so the content below sees only uiStateFlow and
                // onEventDispatch.
                val viewModel: OrderFinishViewModel by viewModel<OrderFinishViewModelImpl>()
                // collectAsStateWithLifecycle collects only while the lifecycle is at least
                // STARTED.
                OrderScreenContent(viewModel.uiStateFlow.collectAsStateWithLifecycle(), viewModel::onEventDispatch, savedInstanceState)
            }
        }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    internal fun OrderScreenContent(uiState: State<OrderFinishContract.UiState>, event: (OrderFinishContract.Intent) -> Unit, savedInstanceState: Bundle?) {
        // Error observation is set up only when a base activity is present; with null it is
        // skipped.
        baseActivity?.let { ObserveErrors(it, uiState) }

        // Skipping the partial state leaves the sheet either fully expanded or hidden.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        )
        // Coroutines launched from this scope are cancelled when the composable leaves the
        // composition.
        val scope = rememberCoroutineScope()

        // Runs on every composition so the sheet is brought back up whenever the screen recomposes
        val openSheet = {
            scope.launch {
                // expand suspends while the sheet animates to its expanded state.
                sheetState.expand()
            }
        }
        openSheet()
        // observeAsState yields null until the LiveData first emits, so orderChain is a nullable
        // Boolean and the checks below compare it with true.
        val orderChain by CommonPrefModel.asLiveData(orderChain(CommonPrefModel)).observeAsState()
        // Keeps one State holder whose value tracks the latest orderChain, so the drag handle
        // lambda reads the current flag.
        val orderChainState = rememberUpdatedState(newValue = orderChain)
        Box(modifier = Modifier.fillMaxSize().systemBarsPadding(), contentAlignment = Alignment.TopStart) {

            // Placed first in the Box, the map sits below the sheet and takes the current location
            // from the UI state.
            MainMapView(
                location = uiState.value.currentLocation,
                baseFragment = this@OrderFinishScreen,
                bundle = savedInstanceState
            )
            // Dismissing only hides the sheet. The transparent container leaves the visible
            // background to the handle and content. OrderScreenContentSheet returns a function,
            // which is then called with the sheet's ColumnScope receiver.
            ModalBottomSheet(
                onDismissRequest = {
                    scope.launch { sheetState.hide() }
                },
                modifier = Modifier.wrapContentHeight(),
                sheetState = sheetState,
                containerColor = Color.Transparent,
                dragHandle = { DragHandleWithChainOrderView(orderChainState.value == true, uiState.value.isLoading == true) },
            ) { OrderScreenContentSheet(uiState, orderChainState, event)(this) }
        }
    }

    /**
     * Draws an optional chain banner above a 50 by 4 dp pill. With (true, false) both the banner
     * and the pill appear, and with (true, true) or (false, false) only the pill appears.
     */
    @Composable
    fun DragHandleWithChainOrderView(
        orderChain: Boolean = false,
        isOrderStatusStart: Boolean = false,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
        ) {
            // The caller passes the loading flag here, so the banner stays hidden while loading.
            if (!isOrderStatusStart) {
                IfTrue(condition = orderChain) { ChainOrderView() }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                Surface(
                    shape = CircleShape,
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.2f),
                ) {
                    // The pill takes its colour from onSurfaceVariant at 20 percent alpha inside a
                    // circle-shaped Surface.
                    Box(modifier = Modifier.size(width = 50.dp, height = 4.dp))
                }
            }
            // Leaves a 6 dp gap between the handle and the sheet content.
            Spacer(modifier = Modifier.height(6.dp))
        }
    }

    /**
     * Preview of the same content, with a view model from the viewModel delegate and no saved
     * bundle.
     */
    @Preview
    @Composable
    fun PreviewFinish() {
        MyTaxiDriverTheme {
            val previewViewModel: OrderFinishViewModel by viewModel<OrderFinishViewModelImpl>()
            val uiState = previewViewModel.uiStateFlow.collectAsState()
            OrderScreenContent(
                uiState = uiState,
                event = previewViewModel::onEventDispatch,
                savedInstanceState = null
            )
        }
    }
}
