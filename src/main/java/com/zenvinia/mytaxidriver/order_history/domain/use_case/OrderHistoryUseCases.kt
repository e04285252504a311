/*
 * Bundles both order history use cases into one injectable holder.
 */
package com.zenvinia.mytaxidriver.order_history.domain.use_case

data class OrderHistoryUseCases(
    val getOrderHistoriesUseCase: GetOrderHistoriesUseCase,
    val getOrderHistoryDetailsUseCase: GetOrderHistoryDetailsUseCase
)
