/*
 * Sends an order's price breakdown to the server from the view model's coroutine scope. The
 * request is built from OrderPrice and passed to a retry helper that repeats the call on
 * IOException with growing pauses. responseSaveDetailsLiveData is set to true only after a call
 * completes without throwing.
 */
package com.zenvinia.mytaxidriver.old.presentation.activeOrders

import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.old.data.model.network.activeOrders.ActiveOrderRequest
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.logger.Logger
import com.zenvinia.mytaxidriver.old.model.OrderPrice

import java.io.IOException

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

fun ActiveOrderViewModel.saveActiveOrderDetail(orderPrice: OrderPrice) {
    viewModelScope.launch {
        // Arguments are positional and must follow ActiveOrderRequest's constructor order;
        // totalCost fills two slots.
        val details = ActiveOrderRequest(
            orderPrice.orderId,
            orderPrice.waitingCost,
            orderPrice.waitingTime,
            orderPrice.pickupWaitingTime,
            orderPrice.drivingDuration,
            orderPrice.drivingTimeCost,
            orderPrice.distance,
            orderPrice.distanceCost,
            orderPrice.promoCost,
            orderPrice.airConditionerCost,
            orderPrice.freeWaitingTime,
            7,
            orderPrice.distanceOutCity,
            orderPrice.distanceOutCityCost,
            orderPrice.clientPaidBonusCost,
            orderPrice.totalCost,
            orderPrice.totalCostAfterPromo,
            orderPrice.totalCost,
            orderPrice.usedFixedPrice
        )
        // With these values there are two guarded attempts with pauses of 500 then 1000 ms, then a
        // third attempt whose exception escapes the coroutine.
        retryIO(
            block = {
                apiService.saveActiveOrderDetailsAsync(
                    CommonPrefModel.accessTypeToken,
                    details
                )
            },
            retryIntervalMs = 500,
            maxRetryIntervalMs = 1000,
            times = 3,
            errorMessage = "${Deferred::class.java.simpleName} retried and got exception"
        )
        // Skipped when the final attempt throws, so observers see true only after a call succeeds.
        responseSaveDetailsLiveData.value = true
    }
}

// Retries the block on IOException with a growing delay; the last attempt is not caught.
private suspend inline fun retryIO(
    block: () -> Unit,
    retryIntervalMs: Long,
    maxRetryIntervalMs: Long,
    factor: Double = 2.0,
    times: Int,
    errorMessage: String
) {
    var currentRetryTime = 0
    var nextRetryTime = retryIntervalMs
    var currentTimes = times
    // Makes times - 1 guarded attempts; with times of 1 or less, only the unguarded final call
    // runs.
    while (currentRetryTime < times - 1) {
        try {
            block()
            return
        } catch (e: IOException) {
            Timber.d("$errorMessage $e")
            Logger.appendLog("$errorMessage $e")
        }
        currentTimes--
        Timber.d("currentTimes = $currentTimes")
        Logger.appendLog("currentTimes = $currentTimes")
        delay(nextRetryTime)
        // Doubles the pause but caps it: 500 becomes 1000, and 1000 would become 2000, so it stays
        // at 1000.
        nextRetryTime = (nextRetryTime * factor).toLong().takeIf { it <= maxRetryIntervalMs }
            ?: maxRetryIntervalMs
        currentRetryTime++
    }
    block()
}
