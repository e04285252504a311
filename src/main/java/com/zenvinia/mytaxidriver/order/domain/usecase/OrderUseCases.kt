/*
 * Bundles order use cases in one holder; it carries only GetOrderUseCase.
 */
package com.zenvinia.mytaxidriver.order.domain.usecase

data class OrderUseCases(
    val getOrderUseCase: GetOrderUseCase
)
