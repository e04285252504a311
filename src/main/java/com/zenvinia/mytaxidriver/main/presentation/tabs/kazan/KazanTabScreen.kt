/*
 * Shows the Kazan tab: a pull-to-refresh list of orders from KazanViewModel or, once an order is
 * selected, its details with an accept action. Selecting an order copies it into the global
 * MyTaxiDriver.order, which the accept button saves through two view models before calling
 * OrderViewModel.accept. The accept result arrives through LiveData observers that fill in the
 * order, set CommonPrefModel flags and dispatch navigation intents back to KazanViewModel, whose
 * side effects persist the order and navigate on. Error observers drop the order from Kazan and
 * may request the active order, whose response is fed back into the accept result stream.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.kazan

import android.os.Bundle
import android.os.Handler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.core.util.extension.getActivity
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.main.presentation.tabs.kazan.screen.AnimatedKazanTopBar
import com.zenvinia.mytaxidriver.main.presentation.tabs.kazan.screen.KazanOrderDetailsContent
import com.zenvinia.mytaxidriver.main.presentation.tabs.kazan.screen.KazanOrderListScreenContent
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.logger.Logger
import com.zenvinia.mytaxidriver.old.presentation.activeOrders.ActiveOrderViewModel
import com.zenvinia.mytaxidriver.old.presentation.extensions.liveDataObserver
import com.zenvinia.mytaxidriver.old.presentation.order.OrderDBViewModel
import com.zenvinia.mytaxidriver.old.presentation.order.OrderViewModel
import com.zenvinia.mytaxidriver.old.presentation.orderDeliveryDetails.OrderDeliverDetailsViewModel
import com.zenvinia.mytaxidriver.old.presentation.tracking.TrackingViewModel
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.DateUtil
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.tariff.presentation.TariffOrderViewModel
import kotlinx.coroutines.flow.collectLatest

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun KazanTabScreen() {
    // Each view model comes from Hilt through the current ViewModelStoreOwner, so the same
    // instances are returned on every recomposition and the observers below keep talking to the
    // objects the callbacks use.
    val kazanViewModel: KazanViewModel = hiltViewModel()
    val viewModelOrderActive: ActiveOrderViewModel = hiltViewModel()
    val dbViewModel: OrderDBViewModel = hiltViewModel()
    val deliverDetailsViewModel: OrderDeliverDetailsViewModel = hiltViewModel()
    val viewModel: OrderViewModel = hiltViewModel()
    val tariffDBViewModel: TariffOrderViewModel = hiltViewModel()
    val trackViewModel: TrackingViewModel = hiltViewModel()
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // The cast requires the screen to be hosted in MainActivity; any other host makes composition
    // fail here.
    val mainActivity = context.getActivity() as MainActivity
    // The instance is fetched only when an observer first logs an event, but the lazy holder
    // itself is not remembered, so each recomposition builds a new one.
    val mFirebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(context)
    }
    // Current state of the Kazan orders
    val uiState by kazanViewModel.uiStateFlow.collectAsState()
    // A function reference to onEventDispatch, shared by the children, the pull-refresh callback
    // and the result handlers so that all intents go through one entry point.
    val event = kazanViewModel::onEventDispatch
    // The spinner follows uiState.isLoading, so it keeps showing until the view model clears
    // loading after UpdateKazan, not merely until the gesture ends.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = uiState.isLoading,
        onRefresh = { event(KazanContract.Intent.UpdateKazan) }
    )

    val surfaceColor = AppTheme.colorScheme.backgroundPrimary
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            AnimatedKazanTopBar(
                ordersCount = uiState.orders.size,
                totalPrice = uiState.selectedOrder?.totalPrice?.toLong() ?: 0,
                surgePrice = uiState.selectedOrder?.surgePrice,
                isOrderDetailsShown = uiState.selectedOrder != null,
                isOrderWithoutDestination = uiState.selectedOrder?.toAddress == null,
                paymentType = uiState.selectedOrder?.paymentType,
                onBack = {
                    event(KazanContract.Intent.Back)
                }
            )
        },
        containerColor = surfaceColor,
        content = { paddingValues ->
            if (uiState.selectedOrder == null) {
                // Pull-to-refresh is attached only to the list; the details view has no refresh
                // gesture.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = paddingValues.calculateTopPadding())
                        .pullRefresh(pullRefreshState),
                    contentAlignment = Alignment.TopCenter
                ) {
                    KazanOrderListScreenContent(
                        modifier = Modifier,
                        uiState = uiState,
                        event = event,
                        rememberLazyListState(
                            uiState.firstVisibleItemIndex,
                            uiState.firstVisibleItemScrollOffset
                        )
                    )
                    // Declared after the list so it draws on top, centred at the top by the Box
                    // alignment.
                    PullRefreshIndicator(
                        refreshing = uiState.isLoading,
                        state = pullRefreshState,
                        backgroundColor = AppTheme.colorScheme.backgroundSecondary,
                        contentColor = AppTheme.colorScheme.contentTertiary
                    )
                }
            } else {
                KazanOrderDetailsContent(
                    modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
                    kazanAddOrder = uiState.selectedOrder!!,
                    event = event,
                    onAcceptOrder = {
                        if (mainActivity.isOnline) {
                            // The progress is hidden again by whichever accept, error or
                            // error-object handler below fires.
                            mainActivity.showProgress()
                            // Both saves happen before the network call and rely on the remember
                            // block below having already built MyTaxiDriver.order from the
                            // selection.
                            deliverDetailsViewModel.save(MyTaxiDriver.order!!)
                            dbViewModel.save(MyTaxiDriver.order)
                            // The server call takes the order id and its wave number; its outcome
                            // arrives only through the LiveData handlers.
                            viewModel.accept(
                                MyTaxiDriver.order!!.id,
                                MyTaxiDriver.order!!.waveNumber
                            )
                        }
                    },
                )
                // Runs during composition, so MyTaxiDriver.order is rebuilt from the selected
                // order whenever the selected order changes. The accept callback and the
                // result handlers below dereference it with !! and rely on it being set first.
                remember(uiState.selectedOrder) { MyTaxiDriver.order = Order(uiState.selectedOrder!!) }
            }
        }
    )

    // Collection runs only while the lifecycle is at least STARTED and restarts on each start;
    // collectLatest cancels an unfinished handler when a newer side effect arrives.
    LaunchedEffect(lifecycleOwner.lifecycle) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            kazanViewModel.sideEffect.collectLatest {
                when (it) {
                    // Stamps the take time and type 1 on the shared order and saves it before
                    // broadcasting NewOrderAdded and navigating, so the next screen can read the
                    // stored order.
                    KazanContract.SideEffect.ShowArrivingActivity -> {
                        MyTaxiDriver.order!!.takeTime = DateUtil.getCurrentTimeText(0)
                        MyTaxiDriver.order!!.type = 1
                        dbViewModel.save(MyTaxiDriver.order)
                        CommonPrefModel.ORDER_CHAIN_SWITCH = false
                        sendEvent(Event.NewOrderAdded)
                        event(KazanContract.Intent.NavigateToArrivingFragment)
                    }
                }
            }
        }
    }

    // With a null key, Init is dispatched on every start, and OnStopOrDispose on every stop or
    // when the screen leaves composition.
    LifecycleStartEffect(key1 = null, lifecycleOwner = lifecycleOwner) {
        event(KazanContract.Intent.Init)
        onStopOrDispose {
            event(KazanContract.Intent.OnStopOrDispose)
        }
    }

    // Keyed on lifecycleOwner, so the accept observer is registered once per owner instead of on
    // each recomposition.
    LaunchedEffect(lifecycleOwner) {
    liveDataObserver(viewModel.responseAcceptLiveData, lifecycleOwner) { result ->
        MyTaxiDriver.stopSoundOrderNew()
        mainActivity.hideProgress()
        val tariffOrder = result.tariffOrder
        // The tariff is stored under the order's id so it can later be matched to the saved order.
        tariffOrder.id = MyTaxiDriver.order!!.id
        tariffDBViewModel.save(tariffOrder)
        MyTaxiDriver.order!!.tariffOrder = tariffOrder
        Logger.appendLog("order accepted")
        val bundle = Bundle()
        bundle.putLong("item_id", MyTaxiDriver.order!!.id)
        bundle.putString("level_name", "accept")
        bundle.putString("status", "success")
        bundle.putString("method", "OrderNewPush")
        // The event goes out before the branching below, so a successful accept is logged even if
        // the chain case later clears the chain flags.
        mFirebaseAnalytics.logEvent("select_content", bundle)
        if (result != null) {
            MyTaxiDriver.order!!.client = result.client
            MyTaxiDriver.order!!.payment = result.payment
            MyTaxiDriver.order!!.routePoints = result.routePoints
            MyTaxiDriver.order!!.promoInfo = result.promoInfo
            MyTaxiDriver.order!!.airConditioner = result.airConditioner
            MyTaxiDriver.order!!.clientBonus = result.clientBonus
            MyTaxiDriver.order!!.fixedPriceUnits = result.fixedPriceUnits
            MyTaxiDriver.order!!.fixedClientPrice = result.fixedClientPrice
            MyTaxiDriver.order!!.usedFixedPrice = result.fixedClientPrice != null
            MyTaxiDriver.order!!.predictedPrice = result.predictedPrice
            // The chain path is taken only when an order is already active and the activity was
            // opened with the chain-order type extra.
            if (CommonPrefModel.HAS_ACTIVE_ORDER &&
                mainActivity.intent.getStringExtra(C.ACTIVE_ORDER_TYPE) == C.CHAIN_ORDER
            ) {
                // An error id together with a positive cancelOrderId means the chain was refused,
                // so the chain flags are reset and no navigation happens; with an error id but
                // cancelOrderId 0, the else branch still records the chain.
                if (result.errorId != null && result.cancelOrderId > 0L) {
                    CommonPrefModel.HAS_CHAIN_ORDER = false
                    CommonPrefModel.CHAIN_ORDER_ID = 0L
                } else {
                    // Records this order as the chained one, saves it as type 1 and returns to the
                    // main screen instead of the arriving screen.
                    CommonPrefModel.HAS_CHAIN_ORDER = true
                    CommonPrefModel.CHAIN_ORDER_ID = MyTaxiDriver.order!!.id
                    CommonPrefModel.CHAIN_ORDER_START_ARRIVE_TIME = TimeUtil.currentTimeMillis()
                    CommonPrefModel.ORDER_CHAIN_SWITCH = false
                    MyTaxiDriver.order!!.takeTime = DateUtil.getCurrentTimeText(0)
                    MyTaxiDriver.order!!.type = 1
                    dbViewModel.save(MyTaxiDriver.order)
                    event(KazanContract.Intent.NavigateToMain)
                }
            } else {
                // A first order switches tracking to mode 1, marks it active with its arrive start
                // time and then asks for the arriving screen, which leads to the
                // ShowArrivingActivity side effect above.
                trackViewModel.setCurrentMode(1)
                CommonPrefModel.HAS_ACTIVE_ORDER = true
                CommonPrefModel.ACTIVE_ORDER_ID = MyTaxiDriver.order!!.id
                CommonPrefModel.ORDER_START_ARRIVE_TIME = TimeUtil.currentTimeMillis()
                event(KazanContract.Intent.ShowArrivingActivity)
            }
        }
    }
    }

    // A plain error message logs, hides progress both by broadcast and on the activity, and then
    // removes the rejected order from the exchange and from Kazan.
    liveDataObserver(viewModel.errorLiveData, lifecycleOwner) { s ->
        MyTaxiDriver.stopSoundOrderNew()
        Logger.appendLog("order accept error")
        // The message must be non-null; a null value throws here before the progress is hidden.
        Logger.appendLog(s!!)
        sendEvent(Event.HideProgress)
        mainActivity.hideProgress()
        // Reads the current state value rather than the composed uiState, so the id is taken from
        // the selection at the moment the error arrives.
        kazanViewModel.uiStateFlow.value.selectedOrder?.orderId?.let {
            sendEvent(Event.OrderExchangeRemoveOnAcceptError(it))
        }
        // Removing the current order clears the selection, which returns the screen to the list.
        kazanViewModel.onEventDispatch(KazanContract.Intent.RemoveCurrentOrderFromKazan)
        val bundle = Bundle()
        bundle.putLong("item_id", MyTaxiDriver.order!!.id)
        bundle.putString("level_name", "accept")
        bundle.putString("status", "error")
        bundle.putString("error-message", s)
        bundle.putString("method", "OrderNewPush")
        mFirebaseAnalytics.logEvent("select_content", bundle.apply {
            putLong("item_id", MyTaxiDriver.order!!.id)
            putString("level_name", "accept")
            putString("status", "error")
            putString("error-message", s)
            putString("method", "OrderNewPush")
        })
    }

    // Structured errors get the same cleanup, then branch on the error type string.
    liveDataObserver(viewModel.errorObjectLiveData, lifecycleOwner) { e ->
        MyTaxiDriver.stopSoundOrderNew()
        mainActivity.hideProgress()
        kazanViewModel.uiStateFlow.value.selectedOrder?.orderId?.let {
            sendEvent(Event.OrderExchangeRemoveOnAcceptError(it))
        }
        kazanViewModel.onEventDispatch(KazanContract.Intent.RemoveCurrentOrderFromKazan)
        if (e.type == "order_cancelled") {
            Handler().postDelayed({ }, 5000L)
        } else {
            // Try to restore the order from the active order on the server
            viewModelOrderActive.orderActive(MyTaxiDriver.order!!.id)
        }
        val bundle = Bundle()
        bundle.putLong("item_id", MyTaxiDriver.order!!.id)
        bundle.putString("level_name", "accept")
        bundle.putString("status", "error")
        bundle.putString("error-message-type", e.type)
        bundle.putString("method", "OrderNewPush")
        mFirebaseAnalytics.logEvent("select_content", bundle)
    }

    // Results of the active order request are handed to the accept handler above.
    LaunchedEffect(lifecycleOwner) {
        liveDataObserver(viewModelOrderActive.responseOrderActiveLiveData, lifecycleOwner) { result ->
            Logger.appendLog("order restored")
            // postValue delivers the restored order on the main thread as if accept had succeeded,
            // so it goes through the same chain or active branching above.
            viewModel.responseAcceptLiveData.postValue(result)
        }
        // Errors from the active order request are observed but ignored, leaving the order removed
        // from Kazan.
        liveDataObserver(viewModelOrderActive.errorLiveData, lifecycleOwner) { }
    }
}
