package com.zenvinia.mytaxidriver.order.presentation.driving.impl

import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.model.OrderPrice
import kotlinx.coroutines.flow.FlowCollector

internal class OrderPriceCollector(
    private val viewModel: OrderDrivingViewModelImpl
) : FlowCollector<OrderPrice> {
    override suspend fun emit(value: OrderPrice) {
        // Without a current order, the price is dropped and state stays unchanged.
        val order = MyTaxiDriver.order ?: return
        // Falls back to route point B only when the order has no point C
        val locationB = if (order.toLongitude != null && order.toLatitude != null &&
            order.toLatitude != 0.0 && order.toLongitude != 0.0
        ) TrackLocation(order.toLatitude ?: 0.0, order.toLongitude ?: 0.0)
        else order.routePoints?.bPoint?.let { point ->
            if (order.routePoints?.cPoint == null)
                TrackLocation(point.latitude, point.longitude)
            else null
        }
        // clientLocation stays null when neither nonzero to-coordinates nor a B point exist, or
        // when a C point is present. currentLocation comes from the price, not the order.
        viewModel.reduce {
            copy(
                order = order,
                orderPrice = value,
                client = order.client,
                decreaseEnergy = order.decreaseEnergy,
                carAliasName = order.aliasName,
                routePoints = order.routePoints,
                currentLocation = value.location,
                clientLocation = locationB,
                hasConditioner = order.hasConditioner
            )
        }
    }
}
