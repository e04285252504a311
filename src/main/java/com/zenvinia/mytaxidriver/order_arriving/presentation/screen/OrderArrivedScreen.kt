/*
 * Shows the order screen as a Compose view inside a Hilt fragment and drives it from a view model.
 * onCreateView gets the view model, collects its uiStateFlow into a State and passes it to
 * OrderScreenContent together with onEventDispatch. OrderScreenContent draws error dialogs, the
 * order view and three bottom sheets: navigator picker, issue report and client info. The flags
 * that open those sheets live only in the composition, and user actions go back to the view model
 * as OrderArrivedContract intents. The driver's navigator choice is saved to CommonPrefModel, and
 * pressing back finishes the whole activity.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.screen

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
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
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
import com.zenvinia.mytaxidriver.order_arriving.presentation.contract.OrderArrivedContract
import com.zenvinia.mytaxidriver.order_arriving.presentation.viewmodel.OrderArrivedViewModel
import com.zenvinia.mytaxidriver.order_arriving.presentation.viewmodel.OrderArrivingViewModelImpl
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ReportIssueBottomSheet

/**
 * Hilt generates Hilt_OrderArrivedScreen on top of BaseFragmentComposable, so the fragment gets
 * that base class's behaviour plus injection.
 */
@AndroidEntryPoint(BaseFragmentComposable::class)
class OrderArrivedScreen : Hilt_OrderArrivedScreen() {

    /**
     * Every read of state.value here subscribes this composition to the collected UiState, so each
     * new state from the view model redraws the dialogs, the order view and the sheets.
     */
    @Composable
    fun OrderScreenContent(
        state: State<OrderArrivedContract.UiState>,
        onEventDispatcher: (OrderArrivedContract.Intent) -> Unit,
        savedInstanceState: Bundle?,
    ) {
        // Set to true by the effect below when any message or error field arrives. It is cleared
        // only by dismissing a dialog, and being a plain remember it is lost when the view is
        // recreated.
        val errorCase = remember { mutableStateOf(false) }
        // Drives the spinner in the report sheet. It is true from a reason click until
        // isSendReasonDelay arrives, the sheet is dismissed or an error is shown.
        val isLoadingSendReasonDelay = remember { mutableStateOf(false) }

        // errorTime is a key so a repeated error still restarts the effect. For example, the same
        // message arriving at a new errorTime after a dismiss sets errorCase to true again and
        // brings the dialog back.
        LaunchedEffect(
            state.value.message,
            state.value.messageRes,
            state.value.error,
            state.value.errorTime,
        ) {
            with(state.value) {
                // An error with neither message nor messageRes also raises the flag, but neither
                // dialog branch below matches it, so only BottomScreen sees errorCase as true.
                if (message != null || messageRes != null || error != null) {
                    errorCase.value = true
                }
            }
        }

        Box(
            modifier = Modifier.fillMaxSize().systemBarsPadding(),
        ) {
            when {
                errorCase.value -> {
                    // Any shown error stops the report sheet's spinner, so the driver can choose a
                    // reason again.
                    isLoadingSendReasonDelay.value = false
                    with(state.value) {
                        when {
                            // When both message and messageRes are set, the plain text wins and
                            // the resource is ignored.
                            message != null -> {
                                ErrorDialogScreen(
                                    onDismiss = remember { { errorCase.value = false } },
                                    textContent = message,
                                )
                            }

                            messageRes != null -> {
                                ErrorDialogScreen(
                                    onDismiss = remember { { errorCase.value = false } },
                                    textContent = stringResource(messageRes!!),
                                )
                            }

                            else -> {}
                        }
                    }
                }
            }

            // The order view and all sheets are drawn only while the state holds an order. A null
            // order leaves just the error dialogs.
            val order = state.value.order
            if (order != null) {
                // The fragment field is updated on every composition that has an order, and it
                // keeps the last one after the order turns null.
                currentOrder = order
                Box {
                    // Each sheet gets its own state. skipPartiallyExpanded makes them open fully,
                    // without a half-height stop.
                    val sheetStateClientInfo = rememberModalBottomSheetState(
                        skipPartiallyExpanded = true,
                    )
                    val sheetStateNavigator = rememberModalBottomSheetState(
                        skipPartiallyExpanded = true,
                    )
                    val openClientInfoBottomSheet = remember {
                        mutableStateOf(false)
                    }

                    // Unlike the other two flags, this one is rememberSaveable, so an open
                    // navigator picker comes back after the fragment's state is restored.
                    val openNavigatorBottomSheet =
                        rememberSaveable { mutableStateOf(false) }

                    val showReportIssueBottomSheet =
                        remember { mutableStateOf(false) }

                    val hasConditioner = state.value.hasConditioner

                    // The callbacks are remembered so BottomScreen gets stable lambdas across
                    // recompositions. The ones that use onEventDispatcher are keyed on it so they
                    // are rebuilt if the dispatcher changes.
                    BottomScreen(
                        order = order,
                        onArrivedClick = remember(onEventDispatcher) {
                            { onEventDispatcher(OrderArrivedContract.Intent.Arrived) }
                        },
                        uiState = state,
                        openClientInfo = remember {
                            {
                                openClientInfoBottomSheet.value = true
                            }
                        },
                        openNavigatorMap = remember(onEventDispatcher, openNavigatorBottomSheet) {
                            {
                                // A saved default navigator is opened directly, otherwise the driver picks one
                                if (CommonPrefModel.DEFAULT_NAVIGATOR_MAP_NAME.isNotEmpty()) {
                                    onEventDispatcher(OrderArrivedContract.Intent.OpenMapNavigator)
                                } else {
                                    openNavigatorBottomSheet.value = true
                                }
                            }
                        },
                        openNavigatorList = remember(openNavigatorBottomSheet) {
                            {
                                openNavigatorBottomSheet.value = true
                            }
                        },
                        errorCase = errorCase.value,
                        hasConditioner = hasConditioner,
                        savedInstanceState = savedInstanceState,
                        baseFragment = this@OrderArrivedScreen,
                        openResolveIssue = remember {
                            {
                                showReportIssueBottomSheet.value = true
                            }
                        },
                    )

                    if (openNavigatorBottomSheet.value) {
                        val onDismissNavigator = remember(openNavigatorBottomSheet) {
                            { openNavigatorBottomSheet.value = false }
                        }
                        ModalBottomSheet(
                            onDismissRequest = onDismissNavigator,
                            modifier = Modifier.wrapContentHeight(),
                            sheetState = sheetStateNavigator,
                            containerColor = Color.Transparent,
                            dragHandle = {},
                        ) {
                            Box(modifier = Modifier.navigationBarsPadding()) {
                                NavigatorBottomSheetScreen(onDismissNavigator) {
                                    // Both values are stored before the sheet closes. A non-empty
                                    // name makes later openNavigatorMap calls skip this sheet and
                                    // dispatch OpenMapNavigator directly.
                                    CommonPrefModel.DEFAULT_NAVIGATOR_MAP = it.value
                                    CommonPrefModel.DEFAULT_NAVIGATOR_MAP_NAME = it.key
                                    // Sets the analytics user id to driverId, then logs a
                                    // "navigator" event with the chosen name under
                                    // "default_navigator".
                                    FirebaseAnalytics.getInstance(requireContext())
                                        .setUserId(CommonPrefModel.driverId.toString())
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "default_navigator",
                                        CommonPrefModel.DEFAULT_NAVIGATOR_MAP_NAME,
                                    )
                                    FirebaseAnalytics.getInstance(requireContext())
                                        .logEvent("navigator", bundle)
                                    // Closes the picker by clearing the saveable flag. The sheet's
                                    // own onDismiss callback is not used for this.
                                    openNavigatorBottomSheet.value = false
                                }
                            }
                        }
                    }
                    // Runs on every composition while the view model reports isSendReasonDelay,
                    // closing the report sheet and stopping its spinner once the reason has been
                    // accepted.
                    if (state.value.isSendReasonDelay) {
                        showReportIssueBottomSheet.value = false
                        isLoadingSendReasonDelay.value = false
                    }

                    // Receives the reason list from the UiState. The flag is set by BottomScreen's
                    // openResolveIssue and cleared by dismiss or by isSendReasonDelay.
                    if (showReportIssueBottomSheet.value) {
                        ReportIssueBottomSheet(
                            isLoadingReasonDelay = isLoadingSendReasonDelay.value,
                            reasonList = state.value.reasonDelayItems,
                            onDismiss = remember {
                                {
                                    isLoadingSendReasonDelay.value = false
                                    showReportIssueBottomSheet.value = false
                                }
                            },
                            onClick = remember(onEventDispatcher) {
                                {
                                    // Starts the spinner before dispatching, so the sheet shows
                                    // progress until the view model answers with isSendReasonDelay
                                    // or an error.
                                    isLoadingSendReasonDelay.value = true

                                    val request =
                                        OrderArrivedContract.Intent.SendReason(reason = it)
                                    onEventDispatcher.invoke(request)
                                }
                            },
                        )
                    }

                    // Shows client details and cancel controls. showCauseClick asks the view model
                    // for causes, which come back as onArrivingDeclineCauses in the list, and
                    // cancelClick sends the chosen cause in CanceledOrder.
                    if (openClientInfoBottomSheet.value) {
                        ModalBottomSheet(
                            onDismissRequest = remember {
                                {
                                    openClientInfoBottomSheet.value = false
                                }
                            },
                            modifier = Modifier.wrapContentHeight(),
                            sheetState = sheetStateClientInfo,
                            containerColor = Color.Transparent,
                            dragHandle = {},
                        ) {
                            Box(modifier = Modifier.navigationBarsPadding()) {
                                with(state.value) {
                                    // Client, alias, energy values and causes are read from the
                                    // current UiState inside with(state.value), so the sheet
                                    // redraws when any of them changes.
                                    ClientInfoBottomSheet(
                                        client = this.client,
                                        aliasName = this.carAliasName,
                                        decreaseEnergy = this.decreaseEnergy,
                                        showCauseClick =
                                            remember(onEventDispatcher) {
                                                {
                                                    onEventDispatcher(
                                                        OrderArrivedContract.Intent.ShowCancelCauses,
                                                    )
                                                }
                                            },
                                        cancelClick =
                                            remember(onEventDispatcher) {
                                                {
                                                    onEventDispatcher(
                                                        OrderArrivedContract.Intent.CanceledOrder(it),
                                                    )
                                                }
                                            },
                                        list = this.onArrivingDeclineCauses,
                                        closeClick = remember {
                                            {
                                                openClientInfoBottomSheet.value = false
                                            }
                                        },
                                        isEnergyEnabled = CommonPrefModel.ENERGY_IS_ENABLED,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the last non-null order that OrderScreenContent composed. It is null until the first
     * state with an order has been drawn.
     */
    private var currentOrder: Order? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        // The composition is disposed when the view's lifecycle is destroyed, not when the view
        // detaches, so it matches the fragment's view lifetime.
        return contentView(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
        ) {
            DriverAppTheme {
                // The delegate sits inside the composable lambda, but ViewModelProvider keyed on
                // this fragment returns the same OrderArrivingViewModelImpl every time. It is
                // typed as the OrderArrivedViewModel interface.
                val orderArrivedViewModel: OrderArrivedViewModel by lazyNotThreadSafe {
                    ViewModelProvider(this@OrderArrivedScreen)[OrderArrivingViewModelImpl::class.java]
                }
                OrderScreenContent(
                    state = orderArrivedViewModel.uiStateFlow.collectAsState(),
                    onEventDispatcher = orderArrivedViewModel::onEventDispatch,
                    savedInstanceState = savedInstanceState,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered against viewLifecycleOwner, so the callback is removed with the view. While
        // it is active, back finishes the activity instead of popping this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // finish() closes the whole hosting activity, not only this screen.
                    requireActivity().finish()
                }
            },
        )
    }


    /**
     * A design-time preview that applies MyTaxiDriverTheme with dynamic colour turned off.
     */
    @Preview
    @Composable
    fun ArrivePreview() {
        MyTaxiDriverTheme(dynamicColor = false) {

        }
    }
}
