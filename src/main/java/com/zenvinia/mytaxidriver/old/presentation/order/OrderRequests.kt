/*
 * Each function returns a suspend block that captures its arguments and view model. Nothing is
 * sent until the caller launches that block. The token, driver id and active order id are read
 * from CommonPrefModel when the block runs, not when it is built. acceptRequest and the miss, skip
 * and push-confirm requests address the order id passed in. The arrived, on-board, finish and
 * cancel requests always use ACTIVE_ORDER_ID, which must already point at the current order.
 */
package com.zenvinia.mytaxidriver.old.presentation.order

import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.model.OrderPrice
import com.zenvinia.mytaxidriver.order.data.remote.request.OrderFinishRequest
import com.zenvinia.mytaxidriver.order.data.remote.request.OrderFinishedPromoRequest
import com.zenvinia.mytaxidriver.order_accept.data.remote.request.OrderAcceptedRequest
import com.zenvinia.mytaxidriver.order_accept.data.remote.request.OrderCancelRequest
import com.zenvinia.mytaxidriver.order_accept.data.remote.request.OrderWaveNumberRequest
import com.zenvinia.mytaxidriver.order_arriving.data.remote.request.OrderArrivedRequest
import com.zenvinia.mytaxidriver.order_departure.data.remote.request.OrderClientOnBoardRequest
import kotlinx.coroutines.CoroutineScope

// Request blocks of the legacy order view models; each posts the server's reply to its LiveData.
// The status changes address the active order (CommonPrefModel.ACTIVE_ORDER_ID).

internal fun acceptRequest(waveNumber: Int, vm: OrderViewModel, id: Long): suspend CoroutineScope.() -> Unit = {
    vm.responseAcceptLiveData.postValue(
        vm.ordersService.acceptedOrderAsync(CommonPrefModel.accessTypeToken, id, OrderAcceptedRequest(waveNumber)).await()
    )
}

/**
 * distanceToClient travels in the request body. The order is taken from preferences, not from the
 * arguments.
 */
internal fun arrivedRequest(distanceToClient: Long, vm: OrderViewModel): suspend CoroutineScope.() -> Unit = {
    vm.responseLiveData.postValue(
        vm.ordersService.arrivedOrderAsync(
            CommonPrefModel.accessTypeToken, CommonPrefModel.ACTIVE_ORDER_ID, OrderArrivedRequest(distanceToClient)
        ).await()
    )
}

/**
 * Same shape as arrivedRequest, with the distance covered before the client sat down.
 */
internal fun clientOnBoardRequest(distanceBeforeClientSat: Long, vm: OrderViewModel): suspend CoroutineScope.() -> Unit = {
    vm.responseLiveData.postValue(
        vm.ordersService.clientOnBoardAsync(
            CommonPrefModel.accessTypeToken, CommonPrefModel.ACTIVE_ORDER_ID, OrderClientOnBoardRequest(distanceBeforeClientSat)
        ).await()
    )
}

/**
 * The active order id is read once into orderId, so both branches address the same order. The
 * endpoint depends on promoCost. For example, a promoCost of 0 (or any negative value) uses the
 * plain finish, while 150 uses the promo finish.
 */
internal fun finishRequest(orderPrice: OrderPrice, vm: OrderViewModel): suspend CoroutineScope.() -> Unit = {
    val orderId = CommonPrefModel.ACTIVE_ORDER_ID
    vm.responseLiveData.postValue(
        if (orderPrice.promoCost > 0) {
            // The promo request is built from the whole orderPrice.
            vm.ordersService.finishOrderPromoAsync(CommonPrefModel.accessTypeToken, orderId, OrderFinishedPromoRequest(orderPrice)).await()
        } else {
            // Any non-positive promoCost ends here, so a promo of 0 is never sent to the promo
            // endpoint.
            vm.ordersService.finishOrderAsync(CommonPrefModel.accessTypeToken, orderId, OrderFinishRequest(orderPrice)).await()
        }
    )
}

/**
 * Miss and skip both post to the same responseLiveData of OrderMissViewModel. An observer cannot
 * tell from the LiveData alone which call replied.
 */
internal fun orderMissRequest(waveNumber: Int, vm: OrderMissViewModel, orderId: Long): suspend CoroutineScope.() -> Unit = {
    vm.responseLiveData.postValue(
        vm.ordersService.orderMissAsync(
            CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, orderId, OrderWaveNumberRequest(waveNumber)
        ).await()
    )
}

/**
 * Same request body and target as orderMissRequest, sent to the skip endpoint instead.
 */
internal fun orderSkipRequest(waveNumber: Int, vm: OrderMissViewModel, orderId: Long): suspend CoroutineScope.() -> Unit = {
    vm.responseLiveData.postValue(
        vm.ordersService.orderSkipAsync(
            CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, orderId, OrderWaveNumberRequest(waveNumber)
        ).await()
    )
}

/**
 * The wave number is passed back with the order id, in the same form as miss and skip.
 */
internal fun orderPushConfirmRequest(waveNumber: Int, vm: OrderUtilViewModel, orderId: Long): suspend CoroutineScope.() -> Unit = {
    vm.responseLiveData.postValue(
        vm.ordersService.orderPushConfirmAsync(
            CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, orderId, OrderWaveNumberRequest(waveNumber)
        ).await()
    )
}

/**
 * id is a status id put into the request body, not an order id. The order cancelled is always
 * ACTIVE_ORDER_ID.
 */
internal fun cancelOrderRequest(id: Int, vm: OrderUtilViewModel): suspend CoroutineScope.() -> Unit = {
    vm.responseLiveData.postValue(
        vm.ordersService.cancelOrderAsync(
            CommonPrefModel.accessTypeToken, CommonPrefModel.ACTIVE_ORDER_ID, OrderCancelRequest().apply { statusId = id }
        ).await()
    )
}
