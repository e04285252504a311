/*
 * Result of finishing an order: an energy value and the ride's income.
 */
package com.zenvinia.mytaxidriver.order.data.remote.response

data class OrderFinishResponse(
    val energy: Int,
    val income: Income
)
