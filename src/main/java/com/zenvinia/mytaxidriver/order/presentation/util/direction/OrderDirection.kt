/*
 * Defines the navigation steps of the order flow as suspending calls, where driving also takes an
 * optional payment type.
 */
package com.zenvinia.mytaxidriver.order.presentation.util.direction

interface OrderDirection {
    suspend fun openMainScreen()

    suspend fun openFinishScreen()

    suspend fun openOrderArriving()

    suspend fun openOrderDeparture()

    suspend fun openOrderDriving(paymentType: String?)
}
