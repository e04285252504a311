/*
 * Writes any successful Boolean result straight into isSwitchedChainOrder, so both true and false
 * are applied to the state.
 */
package com.zenvinia.mytaxidriver.order.presentation.driving.impl

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import kotlinx.coroutines.flow.FlowCollector

internal class ResultStatusCollector(
    private val viewModel: OrderDrivingViewModelImpl
) : FlowCollector<ResultData<Boolean>> {
    override suspend fun emit(value: ResultData<Boolean>) {
        // Non-success results leave the state untouched.
        if (value is ResultData.Success) viewModel.reduce {
            copy(
                isSwitchedChainOrder = value.t
            )
        }
    }
}
