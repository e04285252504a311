/*
 * Sends a push confirmation for an order's wave to the server and returns the repository result
 * unchanged. On success it writes the response and a success line to the app log and logs a
 * select_content analytics event.
 */
package com.zenvinia.mytaxidriver.order_accept.domain.usecase.impl

import android.os.Bundle
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.logger.Logger
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order_accept.data.remote.request.OrderWaveNumberRequest
import com.zenvinia.mytaxidriver.order_accept.domain.repository.OrderAcceptRepository
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.PushConfirmUseCase
import javax.inject.Inject

class PushConfirmUseCaseImpl @Inject constructor(
    private val orderAcceptRepository: OrderAcceptRepository
): PushConfirmUseCase {
    override suspend fun invoke(
        order: Order,
        isOrderVisible: Boolean,
    ): ResultData<Unit> {
        // The request carries only the order's wave number, while the order id goes as a separate
        // argument.
        val orderResponse =
            orderAcceptRepository.pushConfirm(OrderWaveNumberRequest(order.waveNumber), order.id)
        // Failure or loading results skip all logging and are passed straight back.
        if(orderResponse is ResultData.Success) {
            Logger.appendLog(orderResponse.t.toString())
            Logger.appendLog("order push_confirm success")
            Bundle().apply {
                putLong("item_id", order.id)
                putString("level_name", "push-confirm")
                putString("status", "success")
                putString("method", "OrderNewPush")
                // mFirebaseAnalytics is nullable, so when it is null the event is dropped without
                // error.
                MyTaxiDriver.mFirebaseAnalytics?.logEvent("select_content", this)
            }
        }
        return orderResponse
    }
}
