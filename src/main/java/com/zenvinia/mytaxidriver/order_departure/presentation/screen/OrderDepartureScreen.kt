/*
 * Hosts the Compose UI for an order's departure stage inside a Hilt-injected fragment, driven by a
 * view model's state flow. Every user action becomes an Intent passed to the view model's
 * onEventDispatch, and every redraw reads the latest UiState. On top of the bottom screen it
 * layers an error dialog, a notification view, a client-on-board dialog and two modal sheets: one
 * for choosing a navigator app, one for client info and cancellation. The chosen navigator is
 * written to CommonPrefModel and logged to Firebase Analytics. Back press finishes the whole
 * activity.
 */
package com.zenvinia.mytaxidriver.order_departure.presentation.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme
import com.zenvinia.mytaxidriver.core.presentation.ui.theme.MyTaxiDriverTheme
import com.zenvinia.mytaxidriver.core.util.extension.contentView
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.base.BaseFragmentComposable
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order.presentation.DragHandleWithNotificationView
import com.zenvinia.mytaxidriver.order.presentation.dialog.ShowClientOnBoardDialog
import com.zenvinia.mytaxidriver.order_arriving.presentation.screen.ClientInfoBottomSheet
import com.zenvinia.mytaxidriver.order_arriving.presentation.screen.ErrorDialogScreen
import com.zenvinia.mytaxidriver.order_arriving.presentation.screen.NavigatorBottomSheetScreen
import com.zenvinia.mytaxidriver.order_departure.presentation.contract.OrderDepartureContract.Intent
import com.zenvinia.mytaxidriver.order_departure.presentation.contract.OrderDepartureContract.UiState
import com.zenvinia.mytaxidriver.order_departure.presentation.viewmodel.OrderDepartureViewModel
import com.zenvinia.mytaxidriver.order_departure.presentation.viewmodel.OrderDepartureViewModelImpl
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragmentComposable::class)
class OrderDepartureScreen : Hilt_OrderDepartureScreen() {

    /**
     * Set to the order from the UI state each time the order branch composes, so it holds the last
     * non-null order seen.
     */
    private var currentOrder: Order? = null

    /**
     * The composition is disposed with the view lifecycle, not the fragment's, so it is rebuilt
     * each time the view is recreated; savedInstanceState is passed through to BottomScreen.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = contentView(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)) {
        DriverAppTheme {
            val viewModel: OrderDepartureViewModel by lazyNotThreadSafe {
                ViewModelProvider(this)[OrderDepartureViewModelImpl::class.java]
            }
            // The State object, not its value, is handed down, so only the composables that read
            // .value recompose when the flow emits.
            val uiState = viewModel.uiStateFlow.collectAsState()
            OrderScreenContent(uiState, viewModel::onEventDispatch, savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed;
        // while active it consumes back presses and closes the host activity instead of popping
        // this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            }
        )
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun OrderScreenContent(
        uiStateFlow: State<UiState>,
        onEventDispatch: (Intent) -> Unit,
        savedInstanceState: Bundle?,
    ) {
        // Plain remember, so this flag resets to false whenever the composition is recreated.
        var errorCase by remember { mutableStateOf(false) }
        // The notification view and the on-board dialog each have their own flag.
        var showDialog by remember { mutableStateOf(false) }
        // Opened by a change of dialogType and cleared only by the dialog's own dismiss callback.
        var showOnBoardDialog by remember { mutableStateOf(false) }

        // Keyed on errorTime as well as the contents, so the same message arriving again still
        // reopens the dialog. A non-null message or messageRes sets errorCase; only the
        // dialog's dismiss callback clears it.
        LaunchedEffect(
            uiStateFlow.value.message,
            uiStateFlow.value.messageRes,
            uiStateFlow.value.error,
            uiStateFlow.value.errorTime,
        ) {
            if (uiStateFlow.value.message != null ||
                uiStateFlow.value.messageRes != null
            ) {
                errorCase = true
            }
        }

        Box(modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()) {
            // message takes priority over messageRes; with both null nothing is drawn even if
            // errorCase is still true. Either dialog's dismiss sets errorCase back to false.
            if (errorCase) {
                uiStateFlow.value.message?.let { ErrorDialogScreen({ errorCase = false }, it) }
                    ?: uiStateFlow.value.messageRes?.let {
                        ErrorDialogScreen({ errorCase = false }, stringResource(id = it))
                    }
            }
            uiStateFlow.value.notificationType?.let {
                // Keyed on the notification value, so each new type sets showDialog again. Nothing
                // here resets it to false, so the view stays shown while notificationType is
                // non-null.
                LaunchedEffect(it) { showDialog = true }
                if (showDialog) DragHandleWithNotificationView(it)
            }

            uiStateFlow.value.dialogType?.let {
                // A repeated identical dialogType does not restart the effect, so once dismissed
                // the dialog stays closed until the type changes.
                LaunchedEffect(it) { showOnBoardDialog = true }
                if (showOnBoardDialog) ShowClientOnBoardDialog({ showOnBoardDialog = false })
            }
            // The bottom screen and both sheets exist only while the state carries an order; a
            // null order removes them and drops their remembered sheet states.
            uiStateFlow.value.order?.let { order ->
                currentOrder = order
                // Separate sheet states keep the two modal sheets independent; true skips the
                // partially expanded position.
                val modalClientBottomSheetState = rememberModalBottomSheetState(true)
                val modalBottomSheetState = rememberModalBottomSheetState(true)
                // rememberSaveable keeps an open sheet open across activity recreation, unlike the
                // remember-based flags above.
                val openClientInfoBottomSheet = rememberSaveable { mutableStateOf(false) }
                val openNavigatorBottomSheet = rememberSaveable { mutableStateOf(false) }

                val hasConditioner = uiStateFlow.value.hasConditioner
                // A missing waiting time is shown as zero.
                val waitingTime = uiStateFlow.value.waitingTime ?: 0L
                val routePoints = uiStateFlow.value.routePoints

                BottomScreen(
                    order = order,
                    waitingTime = waitingTime,
                    routePoints = routePoints,
                    onDepartureClick = { onEventDispatch(Intent.ClientOnBoard) },
                    openNavigatorMap = {
                        if (CommonPrefModel.DEFAULT_NAVIGATOR_MAP_NAME.isNotEmpty()) {
                            onEventDispatch(Intent.OpenMapNavigator)
                        } else {
                            openNavigatorBottomSheet.value = true
                        }
                    },
                    openNavigatorList = { openNavigatorBottomSheet.value = true },
                    openClientInfo = { openClientInfoBottomSheet.value = true },
                    errorCase = errorCase,
                    hasConditioner = hasConditioner,
                    savedInstanceState = savedInstanceState,
                    baseFragment = this@OrderDepartureScreen,
                    uiState = uiStateFlow
                )

                if (openNavigatorBottomSheet.value) {
                    // Transparent container with an empty drag handle, so the sheet content draws
                    // its own background and has no handle.
                    ModalBottomSheet(
                        onDismissRequest = { openNavigatorBottomSheet.value = false },
                        modifier = Modifier.wrapContentHeight(),
                        sheetState = modalBottomSheetState,
                        containerColor = Color.Transparent,
                        dragHandle = {}
                    ) {
                        Box(
                            modifier = Modifier
                                .navigationBarsPadding(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // onClick only closes the sheet; the trailing lambda handles a
                            // selection.
                            NavigatorBottomSheetScreen(
                                onClick = { openNavigatorBottomSheet.value = false }
                            ) { element ->
                                CommonPrefModel.DEFAULT_NAVIGATOR_MAP = element.value
                                // The element's key is saved as the navigator name and its value
                                // as the map, so the name check in openNavigatorMap passes from
                                // then on.
                                CommonPrefModel.DEFAULT_NAVIGATOR_MAP_NAME = element.key

                                // Tags the analytics user with the driver id and logs a
                                // "navigator" event whose default_navigator parameter is the name
                                // just saved.
                                FirebaseAnalytics.getInstance(requireContext()).apply {
                                    setUserId(CommonPrefModel.driverId.toString())
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "default_navigator", CommonPrefModel.DEFAULT_NAVIGATOR_MAP_NAME
                                    )
                                    logEvent("navigator", bundle)
                                }

                                // Closed only after the preference and analytics writes have run.
                                openNavigatorBottomSheet.value = false
                            }
                        }
                    }
                }

                if (openClientInfoBottomSheet.value) {
                    ModalBottomSheet(
                        onDismissRequest = { openClientInfoBottomSheet.value = false },
                        modifier = Modifier.wrapContentHeight(),
                        sheetState = modalClientBottomSheetState,
                        containerColor = Color.Transparent,
                        dragHandle = {}
                    ) {
                        Box(
                            modifier = Modifier.navigationBarsPadding(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Reads client, energy and alias fields straight from the current
                            // state; choosing a cause from onDepartureDeclineCauses dispatches
                            // CanceledOrder with cancelClick's argument, and closeClick only hides
                            // the sheet.
                            ClientInfoBottomSheet(
                                client = uiStateFlow.value.client,
                                decreaseEnergy = uiStateFlow.value.decreaseEnergy,
                                aliasName = uiStateFlow.value.carAliasName,
                                cancelClick = { onEventDispatch(Intent.CanceledOrder(it)) },
                                list = uiStateFlow.value.onDepartureDeclineCauses,
                                closeClick = { openClientInfoBottomSheet.value = false },
                                isEnergyEnabled = CommonPrefModel.ENERGY_IS_ENABLED
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Design-time preview of BottomScreen alone, using a default Order, a default UiState and no
     * saved state.
     */
    @Preview
    @Composable
    fun DeparturePrev() {
        // Dynamic color is off, so the preview uses the theme's fixed palette.
        MyTaxiDriverTheme(dynamicColor = false) {
            val uiState = remember { mutableStateOf(UiState()) }
            BottomScreen(
                order = Order(),
                waitingTime = 0L,
                routePoints = null,
                onDepartureClick = { },
                openNavigatorMap = { },
                openNavigatorList = { },
                openClientInfo = { },
                errorCase = false,
                hasConditioner = false,
                savedInstanceState = null,
                baseFragment = this,
                uiState = uiState
            )
        }
    }
}
