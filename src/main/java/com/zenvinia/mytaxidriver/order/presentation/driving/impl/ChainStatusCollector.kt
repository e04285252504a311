/*
 * Applies a chain-status request result to the driving view model. Only a successful true result
 * copies the status requested by the intent into isSwitchedChainOrder.
 */
package com.zenvinia.mytaxidriver.order.presentation.driving.impl

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.order.presentation.driving.OrderDrivingContract
import kotlinx.coroutines.flow.FlowCollector

internal class ChainStatusCollector(
    private val viewModel: OrderDrivingViewModelImpl,
    private val intent: OrderDrivingContract.Intent
) : FlowCollector<ResultData<Boolean>> {
    override suspend fun emit(value: ResultData<Boolean>) {
        // False and non-success results leave the state unchanged. The intent must be a
        // ChainStatus, or the cast throws.
        if (value is ResultData.Success && value.t) viewModel.reduce {
            copy(
                isSwitchedChainOrder = (intent as OrderDrivingContract.Intent.ChainStatus).status
            )
        }
    }
}
