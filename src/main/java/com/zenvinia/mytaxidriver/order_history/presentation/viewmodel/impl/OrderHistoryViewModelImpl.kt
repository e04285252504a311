/*
 * Holds the order-history list state and routes intents. Fetch asks the use case for a paging flow
 * filtered by intent.status and places it in uiStateFlow for the UI to collect. Back and
 * OrderHistoryDetails hand navigation to OrderHistoryDirection, and OrderHistoryDetails passes on
 * the chosen order id. Every branch runs in viewModelScope.
 */
package com.zenvinia.mytaxidriver.order_history.presentation.viewmodel.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.paging.cachedIn
import com.zenvinia.mytaxidriver.order_history.domain.use_case.OrderHistoryUseCases
import com.zenvinia.mytaxidriver.order_history.presentation.contract.OrderHistoryContract
import com.zenvinia.mytaxidriver.order_history.presentation.viewmodel.OrderHistoryViewModel
import com.zenvinia.mytaxidriver.order_history.utils.navigation.OrderHistoryDirection
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OrderHistoryViewModelImpl @Inject constructor(
    private val orderHistoryUseCases: OrderHistoryUseCases,
    private val orderHistoryDirection: OrderHistoryDirection
) : ViewModel(), OrderHistoryViewModel {

    /**
     * Begins in the loading state, which Fetch clears once the paging flow has been built.
     */
    override val uiStateFlow = MutableStateFlow(OrderHistoryContract.UiState(isLoading = true))

    /**
     * Applies action to the current state and stores the result.
     */
    private fun reduce(action: (OrderHistoryContract.UiState) -> OrderHistoryContract.UiState) {
        uiStateFlow.value = action(uiStateFlow.value)
    }

    override fun onEventDispatch(intent: OrderHistoryContract.Intent) {
        when (intent) {
            is OrderHistoryContract.Intent.Back -> {
                viewModelScope.launch {
                    orderHistoryDirection.openMainScreen()
                }
            }

            is OrderHistoryContract.Intent.Fetch -> {
                viewModelScope.launch {
                    // viewModelScope is passed on, so any work the use case starts in it is tied
                    // to this ViewModel's lifetime.
                    val fetchOrderHistory = orderHistoryUseCases.getOrderHistoriesUseCase.invoke(
                        intent.status,
                        viewModelScope
                    )
                    // Only the loading flag changes here, and the assignment below then replaces
                    // the whole state.
                    reduce {
                        it.copy(isLoading = false)
                    }
                    // A new UiState replaces the current one, so fields other than orderHistories
                    // return to their constructor defaults. The paging flow itself reaches the UI
                    // as orderHistories.
                    uiStateFlow.value = OrderHistoryContract.UiState(orderHistories = fetchOrderHistory)

                    fetchOrderHistory.cachedIn(viewModelScope)
                }
            }

            is OrderHistoryContract.Intent.OrderHistoryDetails -> {
                viewModelScope.launch {
                    // The id from the intent is handed unchanged to openDetailsScreen.
                    orderHistoryDirection.openDetailsScreen(intent.orderId)
                }
            }
        }
    }
}
