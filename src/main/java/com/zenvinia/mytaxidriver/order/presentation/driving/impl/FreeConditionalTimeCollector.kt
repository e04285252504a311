/*
 * Turns each waiting-time emission into a view-model update that stores the time, sets loading,
 * and flags free conditional time.
 */
package com.zenvinia.mytaxidriver.order.presentation.driving.impl

import kotlinx.coroutines.flow.FlowCollector

internal class FreeConditionalTimeCollector(
    private val viewModel: OrderDrivingViewModelImpl
) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        // Null counts as not free: 179999 is free, but 180000 is not.
        val free = value != null && value < 180000L
        viewModel.reduce {
            copy(
                waitingTime = value,
                isLoading = true,
                isFreeConditionalTime = free
            )
        }
    }
}
