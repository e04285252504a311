package com.zenvinia.mytaxidriver.core.util.wrapper

import com.zenvinia.mytaxidriver.old.data.model.network.activeOrders.ActiveOrderRequest
import com.zenvinia.mytaxidriver.old.model.OrderPrice

/**
 * Field names differ between the two models (e.g. drivingDuration feeds drivingTime). autoWaitingTime
 * is always 7 and is not read from OrderPrice. totalCost fills both totalCost and realPrice.
 */
fun OrderPrice.toActiveOrderRequest(): ActiveOrderRequest =
    ActiveOrderRequest(
        orderId = orderId,
        waitingCost = waitingCost,
        waitingTime = waitingTime,
        pickupWaitingTime = pickupWaitingTime,
        drivingTime = drivingDuration,
        drivingTimeCost = drivingTimeCost,
        drivingDistance = distance,
        distanceCost = distanceCost,
        promoCost = promoCost,
        airConditionerCost = airConditionerCost,
        freeWaitingTime = freeWaitingTime,
        autoWaitingTime = 7,
        countrySideDistance = distanceOutCity,
        countrySideCost = distanceOutCityCost,
        paidFromBonus = clientPaidBonusCost,
        totalCost = totalCost,
        totalClientCost = totalCostAfterPromo,
        realPrice = totalCost,
        usedFixedPrice = usedFixedPrice
    )
