/*
 * Acts as a mutable holder for an order's fare state: per-unit rates, distances inside and outside
 * the city, waiting and driving times, each cost part, the totals before and after promo, and the
 * last known position. No field carries @Expose, and only drivingTimeCost has a serialized name,
 * so plain Gson writes every other field under its Kotlin name.
 */
package com.zenvinia.mytaxidriver.old.model

import com.google.gson.annotations.SerializedName
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.util.DateUtil

class OrderPrice {
    @SerializedName("driving_time_cost")
    var drivingTimeCost: Long = 0

    var arrivingDistance: Long = 0

    var orderId: Long = 0

    var waitingCostPerMinute = 0

    var distanceCostPerKilometer = 0

    var distanceCostOutCityPerKilometer = 0

    var freeWaitingTime: Long = 0

    var orderCost: Long = 0

    var waitingCost: Long = 0

    var airConditionerCost: Long = 0

    var totalCost: Long = 0

    var totalCostAfterPromo: Long = 0

    var promoCost: Long = 0

    var clientPaidBonusCost: Long = 0

    var distanceCost: Long = 0

    var distanceInCityCost: Long = 0

    var distanceOutCityCost: Long = 0

    var totalTime = 0

    var distanceInCity: Long = 0

    var distanceOutCity: Long = 0

    var drivingDuration: Long = 0

    var pickupWaitingTime: Long = 0

    var freeTransitLength: Long = 0

    var waitingTime: Long = 0

    var distance: Long = 0

    var usedFixedPrice = false

    var minimalCost = false

    var totalCostText = ""

    /**
     * Being nullable lets fixedPrice and doorToDoorPrice tell an unset price apart from a price of
     * zero.
     */
    var fixedPrice: Long? = null

    var doorToDoorPrice: Long? = null

    // Falls back to the current time on first read if never set
    var endTime: String? = null
        get() {
            // The current time text is stored on the first read, so later reads return that same
            // value. Setting the field to null makes the next read take a fresh time.
            if (field == null) field = DateUtil.currentTimeText
            return field
        }

    var startTime: String? = null

    /**
     * These distances are Double, while the measured distances above are Long.
     */
    var distanceInCityForPay = 0.0

    var distanceOutCityForPay = 0.0

    var orderType = 0

    var lastLat = 0.0

    var lastLon = 0.0

    var location: TrackLocation? = null
}
