/*
 * Shows the driving stage of an order as a Compose UI inside a Hilt fragment. onCreateView builds
 * the view model, collects its uiStateFlow into Compose State and hands that State plus
 * onEventDispatch to OrderScreenContent. Data flows down from the view model, and each user action
 * flows back as an OrderDrivingContract.Intent. OrderScreenContent draws BottomScreen and layers
 * on it the order-finished dialog and two modal sheets, one for choosing a map navigator and one
 * with client details. The chosen navigator is kept in CommonPrefModel, which later decides
 * whether the map button opens the navigator directly or opens the picker again.
 */
package com.zenvinia.mytaxidriver.order.presentation.driving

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
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.core.util.extension.contentView
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.order.presentation.dialog.ShowOrderFinishedDialog
import com.zenvinia.mytaxidriver.order.presentation.driving.impl.OrderDrivingViewModelImpl
import com.zenvinia.mytaxidriver.order_arriving.presentation.screen.ClientInfoBottomSheet
import com.zenvinia.mytaxidriver.order_arriving.presentation.screen.NavigatorBottomSheetScreen
import com.zenvinia.mytaxidriver.old.presentation.base.BaseFragmentComposable
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_OrderDrivingScreen superclass and makes it extend
 * BaseFragmentComposable, which is why the base class is named in the annotation instead of being
 * extended directly.
 */
@AndroidEntryPoint(BaseFragmentComposable::class)
class OrderDrivingScreen : Hilt_OrderDrivingScreen() {
    /**
     * The composition is disposed when the view lifecycle is destroyed, not the fragment's, so it
     * is rebuilt each time the fragment gets a new view; savedInstanceState is handed on so
     * BottomScreen can use it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = contentView(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)) {
        DriverAppTheme {
            // Keyed to this fragment as the ViewModelStoreOwner, so every run of this block gets
            // back the same OrderDrivingViewModelImpl from the fragment's store instead of a new
            // instance.
            val orderViewModel: OrderDrivingViewModel by lazyNotThreadSafe {
                ViewModelProvider(this@OrderDrivingScreen)[OrderDrivingViewModelImpl::class.java]
            }
            // Passed on as State, not as its value, so BottomScreen receives the same live holder;
            // each new emission of uiStateFlow recomposes whatever reads it.
            val uiState = orderViewModel.uiStateFlow.collectAsState()
            OrderScreenContent(
                uiState = uiState,
                event = orderViewModel::onEventDispatch,
                savedInstanceState = savedInstanceState
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Enabled from the start, so any back press while the view exists finishes the whole
        // activity instead of popping the fragment back stack.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and a recreated view adds a fresh one rather than piling up copies.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(
                viewLifecycleOwner,
                callback
            )
    }

    @Composable
    fun OrderScreenContent(
        uiState: State<OrderDrivingContract.UiState>,
        event: (OrderDrivingContract.Intent) -> Unit,
        savedInstanceState: Bundle?
    ) {
        // Plain remember, so this resets to false when the composition is recreated; the
        // LaunchedEffect below sets it back to true if dialogType is still non-null.
        val showDialog = remember {
            mutableStateOf(false)
        }
        uiState.value.dialogType?.let {
            // Keyed on the dialog type: after the driver cancels, the dialog stays hidden while
            // dialogType keeps the same value, and shows again only when dialogType changes to
            // another non-null value or goes null and comes back, which restarts the effect.
            LaunchedEffect(it) {
                showDialog.value = true
            }
            if (showDialog.value) {
                // Confirming sends GoFinish but leaves showDialog as it is; the dialog leaves the
                // screen once dialogType turns null and this block drops out of composition.
                ShowOrderFinishedDialog(
                    onCancel = {
                        showDialog.value = false
                    },
                    onConfirm = {
                        event(OrderDrivingContract.Intent.GoFinish)
                    }
                )
            }
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            contentAlignment = Alignment.TopStart
        ) {
            // Saveable, so an open navigator picker is restored after a configuration change,
            // while the client sheet flag below uses plain remember and comes back closed.
            val openBottomSheet = rememberSaveable {
                mutableStateOf(false)
            }
            val openClientBottomSheet = remember {
                mutableStateOf(false)
            }
            // Both sheets open straight to full height with no half-expanded stop; this state
            // drives the client info sheet, and clientBottomSheetState drives the navigator sheet.
            val bottomSheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true
            )
            val clientBottomSheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true
            )

            // Nullable UiState fields are mapped before passing: the waiting button shows only
            // when usedFixedPrice is exactly true, a null isSwitchedChainOrder counts as false,
            // and a missing orderPrice gives an empty total cost.
            BottomScreen(
                onDrivingClick = {
                    openClientBottomSheet.value = true
                },
                switchChainChange = { isChecked ->
                    event(OrderDrivingContract.Intent.ChainStatus(isChecked))
                },
                openNavigatorMap = {
                    // Use the saved default navigator if one was chosen, otherwise let the driver pick one
                    if (CommonPrefModel.DEFAULT_NAVIGATOR_MAP_NAME.isNotEmpty()) {
                        event(OrderDrivingContract.Intent.OpenMapNavigator)
                    } else {
                        // An empty saved name makes the map button act like openNavigatorList,
                        // which opens the picker every time whatever is saved.
                        openBottomSheet.value = true
                    }
                },
                openNavigatorList = {
                    openBottomSheet.value = true
                },
                cancelWaitingClick = {
                    event(OrderDrivingContract.Intent.StopWaiting)
                },
                orderFinishClick = {
                    event(OrderDrivingContract.Intent.GoFinish)
                },
                startWaitingClick = {
                    event(OrderDrivingContract.Intent.StartWaiting)
                },
                paymentType = uiState.value.order?.payment?.alias,
                visibleWaitingButton = uiState.value.order?.usedFixedPrice == true,
                isEnableWaitingButton = uiState.value.isEnableWaitingButton,
                waitingTime = uiState.value.waitingTime,
                totalCost = uiState.value.orderPrice?.totalCostText.orEmpty(),
                isFreeConditionalTime = uiState.value.isFreeConditionalTime,
                savedInstanceState = savedInstanceState,
                hasConditioner = uiState.value.hasConditioner,
                routePoints = uiState.value.routePoints,
                isSwitchedChainOrder = uiState.value.isSwitchedChainOrder == true,
                baseFragment = this@OrderDrivingScreen,
                uiState = uiState,
                currentLocation = uiState.value.currentLocation
            )

            // Navigator picker; it closes on dismiss, on the sheet's own onClick and after a
            // navigator is chosen.
            if (openBottomSheet.value) {
                ModalBottomSheet(
                    onDismissRequest = {
                        openBottomSheet.value = false
                    },
                    modifier = Modifier
                        .wrapContentHeight(),
                    sheetState = clientBottomSheetState,
                    containerColor = Color.Transparent,
                    dragHandle = {}
                ) {
                    Box(
                        modifier = Modifier
                            .navigationBarsPadding(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // A choice stores both the navigator's value and key, so later taps on the
                        // map button send OpenMapNavigator instead of opening this sheet; it then
                        // sets the analytics user id to the driver id and logs a navigator event
                        // carrying the chosen name.
                        NavigatorBottomSheetScreen(
                            onClick = {
                                openBottomSheet.value = false
                            },
                            onItemClick = { navigator ->
                                CommonPrefModel.DEFAULT_NAVIGATOR_MAP = navigator.value
                                CommonPrefModel.DEFAULT_NAVIGATOR_MAP_NAME = navigator.key
                                FirebaseAnalytics.getInstance(requireContext())
                                    .setUserId((CommonPrefModel.driverId).toString())
                                val bundle =
                                    Bundle().apply {
                                        putString("default_navigator", CommonPrefModel.DEFAULT_NAVIGATOR_MAP_NAME)
                                    }
                                FirebaseAnalytics.getInstance(requireContext()).logEvent("navigator", bundle)
                                openBottomSheet.value = false
                            }
                        )
                    }
                }
            }
            // Opened only through onDrivingClick from BottomScreen. Closed by dismissing the
            // sheet or by closeClick.
            if (openClientBottomSheet.value) {
                ModalBottomSheet(
                    onDismissRequest = {
                        openClientBottomSheet.value = false
                    },
                    modifier = Modifier
                        .wrapContentHeight(),
                    sheetState = bottomSheetState,
                    containerColor = Color.Transparent,
                    dragHandle = {}
                ) {
                    Box(
                        modifier = Modifier
                            .navigationBarsPadding(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Client, car alias and decreaseEnergy are read from uiState on each
                        // recomposition, so the open sheet follows later view model updates;
                        // isEnergyEnabled is read from CommonPrefModel at the same moment.
                        ClientInfoBottomSheet(
                            client = uiState.value.client,
                            aliasName = uiState.value.carAliasName,
                            decreaseEnergy = uiState.value.decreaseEnergy,
                            cancelClick = {},
                            closeClick = {
                                openClientBottomSheet.value = false
                            },
                            isEnergyEnabled = CommonPrefModel.ENERGY_IS_ENABLED
                        )
                    }
                }
            }
        }
    }

    @PreviewLightDark
    @Composable
    private fun WaitingTimerPreview() {
        DriverAppPreviewTheme {
        }
    }

    /**
     * Renders BottomScreen alone with no-op callbacks and fixed sample values, such as a total
     * cost of 20000, no waiting time and no route points.
     */
    @PreviewLightDark
    @Composable
    fun DrivingPreview() {
        DriverAppPreviewTheme {
            // BottomScreen needs a State holder as well as the separate values, so a remembered
            // default UiState supplies it here.
            val previewMockUiState = remember { mutableStateOf(OrderDrivingContract.UiState()) }
            BottomScreen(
                onDrivingClick = {},
                switchChainChange = {},
                openNavigatorMap = {},
                openNavigatorList = {},
                cancelWaitingClick = {},
                orderFinishClick = {},
                startWaitingClick = {},
                paymentType = "",
                visibleWaitingButton = false,
                isEnableWaitingButton = false,
                waitingTime = null,
                totalCost = "20000",
                isFreeConditionalTime = false,
                savedInstanceState = null,
                hasConditioner = false,
                routePoints = null,
                isSwitchedChainOrder = false,
                baseFragment = this@OrderDrivingScreen,
                uiState = previewMockUiState,
                currentLocation = TrackLocation(),
            )
        }
    }
}
