package com.zenvinia.mytaxidriver.order_accept.domain.usecase

import com.zenvinia.mytaxidriver.order.data.room.entity.Order

/**
 * Plain function type, so an instance is called directly as useCase(order).
 */
interface CountDownUseCase : (Order) -> Int
