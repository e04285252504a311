package com.zenvinia.mytaxidriver.core.util.wrapper

import com.zenvinia.mytaxidriver.old.data.model.network.activeOrders.ActiveOrderRequest
import com.zenvinia.mytaxidriver.old.model.OrderPrice

/**
 * Field names differ between the two models (e.g. drivingDuration feeds drivingTime). freeDistance
 * is always 7 and is not read from OrderPrice. totalCost fills both fullCostBeforePromo and
 * orderTotalCost.
 */
fun OrderPrice.toActiveOrderRequest(): ActiveOrderRequest =
    ActiveOrderRequest(
        orderId = orderId,
        waitingCost = waitingCost,
        waitingTime = waitingTime,
        pickupWaitingTime = pickupWaitingTime,
        drivingTime = drivingDuration,
        drivingCost = drivingTimeCost,
        distance = distance,
        distanceCost = distanceCost,
        promoCost = promoCost,
        airConditionerCost = airConditionerCost,
        freeWaitingTime = freeWaitingTime,
        freeDistance = 7,
        distanceOutCity = distanceOutCity,
        distanceOutCityCost = distanceOutCityCost,
        clientPaidBonusCost = clientPaidBonusCost,
        fullCostBeforePromo = totalCost,
        fullCostAfterPromo = totalCostAfterPromo,
        orderTotalCost = totalCost,
        isFixed = usedFixedPrice
    )
