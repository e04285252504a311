/*
 * Fun interface, so a suspend lambda can implement it; it takes an ActiveOrderRequest and returns
 * ResultData<Unit>.
 */
package com.zenvinia.mytaxidriver.order.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.old.data.model.network.activeOrders.ActiveOrderRequest

fun interface SaveActiveOrderDetailUseCase : suspend (ActiveOrderRequest) -> ResultData<Unit>
