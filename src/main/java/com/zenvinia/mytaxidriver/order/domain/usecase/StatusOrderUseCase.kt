package com.zenvinia.mytaxidriver.order.domain.usecase

/**
 * The driver status sent with each tracked location.
 */
interface StatusOrderUseCase : suspend () -> Int
