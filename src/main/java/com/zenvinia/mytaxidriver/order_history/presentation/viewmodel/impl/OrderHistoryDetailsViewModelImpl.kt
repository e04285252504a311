/*
 * Holds the order-details screen state and turns intents into work. A Fetch intent collects the
 * details flow from the use case and publishes each emitted value into uiStateFlow.
 * BackOrderDetails hands navigation to OrderHistoryDirection. Both branches run in viewModelScope,
 * so their coroutines end when the ViewModel is cleared.
 */
package com.zenvinia.mytaxidriver.order_history.presentation.viewmodel.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.zenvinia.mytaxidriver.order_history.domain.use_case.OrderHistoryUseCases
import com.zenvinia.mytaxidriver.order_history.presentation.contract.OrderHistoryDetailsContract
import com.zenvinia.mytaxidriver.order_history.presentation.viewmodel.OrderHistoryDetailsViewModel
import com.zenvinia.mytaxidriver.order_history.utils.navigation.OrderHistoryDirection
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OrderHistoryDetailsViewModelImpl @Inject constructor(
    private val orderHistoryUseCases: OrderHistoryUseCases,
    private val orderHistoryDirection: OrderHistoryDirection
) : ViewModel(), OrderHistoryDetailsViewModel {
    /**
     * Starts with isLoading = true, so the screen shows loading until the first details value is
     * collected.
     */
    override val uiStateFlow =
        MutableStateFlow(OrderHistoryDetailsContract.UiState(isLoading = true))

    /**
     * Applies action to the current state and stores what it returns.
     */
    private fun reduce(action: (OrderHistoryDetailsContract.UiState) -> OrderHistoryDetailsContract.UiState) {
        uiStateFlow.value = action(uiStateFlow.value)
    }

    override fun onEventDispatch(intent: OrderHistoryDetailsContract.Intent) {
        when (intent) {
            is OrderHistoryDetailsContract.Intent.Fetch -> {
                viewModelScope.launch {
                    val fetchOrderHistoryDetails =
                        orderHistoryUseCases.getOrderHistoryDetailsUseCase.invoke(intent.orderId)

                    // Each Fetch intent starts its own collection, which runs while the use-case
                    // flow keeps emitting or until viewModelScope is cancelled.
                    fetchOrderHistoryDetails.collect { orderHistoryDetails ->
                        reduce {
                            it.copy(
                                isLoading = false
                            )
                        }
                        // This new UiState replaces the copy set just above, so every field except
                        // orderHistoryDetails takes its constructor default.
                        uiStateFlow.value =
                            OrderHistoryDetailsContract.UiState(orderHistoryDetails = orderHistoryDetails)
                    }
                }
            }

            is OrderHistoryDetailsContract.Intent.BackOrderDetails -> {
                viewModelScope.launch {
                    orderHistoryDirection.backOrderDetailsScreen()
                }
            }
        }
    }
}
