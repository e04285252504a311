/*
 * Suspending navigation actions for the order history screens.
 */
package com.zenvinia.mytaxidriver.order_history.utils.navigation

interface OrderHistoryDirection {

    suspend fun openMainScreen()
    suspend fun openDetailsScreen(orderId: Long)
    suspend fun backOrderDetailsScreen()
}
