/*
 * Flattens an OrderPrice into the JSON body sent when an order is finished. All values are read
 * once at construction, so later changes to the order price are not reflected. Keys are the
 * property names unless a SerializedName overrides them. The class is open so that a promo variant
 * can add its own field.
 */
package com.zenvinia.mytaxidriver.order.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.model.OrderPrice

open class OrderFinishRequest(orderPrice: OrderPrice) {
    @Expose
    @SerializedName("driver_id")
    val driverId: Long = CommonPrefModel.driverId

    @Expose
    val status: String = "finish"

    @Expose
    val waiting_time: Long = orderPrice.waitingTime

    @Expose
    val pickup_waiting_time: Long = orderPrice.pickupWaitingTime

    @Expose
    val waiting_cost: Long = orderPrice.waitingCost

    @Expose
    val driving_time: Long = orderPrice.drivingDuration

    @Expose
    val driving_time_cost: Long = orderPrice.drivingTimeCost

    @Expose
    val distance_cost: Long = orderPrice.distanceCost

    @Expose
    val distance_cost_per_km: Int = orderPrice.distanceCostPerKilometer

    @Expose
    val country_side_cost: Long = orderPrice.distanceOutCityCost

    @Expose
    val free_waiting_time: Long = orderPrice.freeWaitingTime

    @Expose
    val arrival_time: String? = orderPrice.startTime

    @Expose
    val end_time: String? = orderPrice.endTime

    @Expose
    val total_cost: Long = orderPrice.totalCost

    @Expose
    val total_client_cost: Long =
        if (orderPrice.usedFixedPrice) orderPrice.totalCost else orderPrice.totalCostAfterPromo

    @Expose
    val air_conditioner_cost: Long = orderPrice.airConditionerCost

    @Expose
    val waiting_cost_per_minute: Int = orderPrice.waitingCostPerMinute

    @Expose
    val driving_distance: Long = orderPrice.distance

    @Expose
    val country_side_distance: Long = orderPrice.distanceOutCity

    @Expose
    val paid_from_bonus: Long = orderPrice.clientPaidBonusCost

    @Expose
    var to: Location = Location(orderPrice)

    @Expose
    var used_fixed_price: Boolean = orderPrice.usedFixedPrice

    /**
     * Always the undiscounted total, even when total_client_cost differs.
     */
    @Expose
    var real_price: Long = orderPrice.totalCost

    @Expose
    var door_to_door_price: Long? = orderPrice.doorToDoorPrice

    @Expose
    var included_km: Long = orderPrice.freeTransitLength

    @Expose
    var country_side_cost_per_km: Int = orderPrice.distanceCostOutCityPerKilometer
}
