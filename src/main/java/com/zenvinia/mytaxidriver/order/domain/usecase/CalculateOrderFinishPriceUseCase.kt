/*
 * Computes the final fare breakdown for the current order when the ride ends and emits it as one
 * OrderPrice from a cold flow. It loads the order, stamps the end times once, fetches the recorded
 * ride track, and lets onArrivedToDestination decide whether a fixed price still applies before
 * any pricing reads that flag. Pricing then runs in a set order: driving time, waiting, billable
 * distance split into out-of-city and in-city parts, fixed or metered order cost, air conditioner,
 * surge, and finally bonus balance and promo code deductions. Along the way the order is saved
 * through updateOrderUseCase and also assigned to MyTaxiDriver.order.
 */
package com.zenvinia.mytaxidriver.order.domain.usecase

import com.zenvinia.mytaxidriver.core.domain.usecase.SaveSettingUseCase
import com.zenvinia.mytaxidriver.core.util.extension.toMeter
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.model.OrderPrice
import com.zenvinia.mytaxidriver.old.presentation.extensions.percentage
import com.zenvinia.mytaxidriver.old.presentation.extensions.round
import com.zenvinia.mytaxidriver.old.presentation.extensions.roundDownBy100
import com.zenvinia.mytaxidriver.old.presentation.extensions.toKm
import com.zenvinia.mytaxidriver.old.presentation.extensions.toMinute
import com.zenvinia.mytaxidriver.old.presentation.extensions.toSecond
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.DateUtil
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.track.domain.usecase.GetCurrentLocationUseCase
import com.zenvinia.mytaxidriver.track.domain.usecase.GetLocationUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each dependency is a use case called from invoke. getLocationUseCase is used twice: once for the
 * ride track and once for the approach track recorded before the ride.
 */
class CalculateOrderFinishPriceUseCase @Inject constructor(
    private val getOrderUseCase: GetOrderUseCase,
    private val updateOrderUseCase: UpdateOrderUseCase,
    private val getLocationUseCase: GetLocationUseCase,
    private val saveSettingUseCase: SaveSettingUseCase,
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase,
) {
    /**
     * Collecting the flow runs the whole calculation and emits exactly one OrderPrice. If no order
     * is returned or the order has no tariffOrder, the emitted value is a freshly constructed
     * OrderPrice with none of the fields below set.
     */
    operator fun invoke(): Flow<OrderPrice> = flow {
        val price = OrderPrice()
        getOrderUseCase()?.let { order ->
            MyTaxiDriver.order = order

            order.tariffOrder?.let { tariff ->
                order.tariffOrder = tariff

                // An endLocationTime of 0 marks an order whose end has not been stamped yet.
                // Stamping and saving here happens once, so later invocations reuse the same end
                // time and the track query and durations stay stable.
                if (order.endLocationTime == 0L) {
                    order.endLocationTime = TimeUtil.currentTimeMillis()
                    order.finishTime = TimeUtil.currentTimeMillis()
                    order.endTime = DateUtil.currentTimeText
                    updateOrderUseCase(order)
                }

                var lastTrackLocation: TrackLocation? = null
                val trackLocationList = getLocationUseCase(
                    order.startLocationTime,
                    order.endLocationTime,
                )
                // With a recorded track, its last point serves as the end position and supplies
                // lastLat/lastLon. Without one, a location for endLocationTime is fetched instead,
                // and lastLat/lastLon are left unset.
                if (trackLocationList?.isNotEmpty() == true) {
                    lastTrackLocation = trackLocationList.last()
                    price.lastLat = lastTrackLocation.latitude
                    price.lastLon = lastTrackLocation.longitude
                } else {
                    lastTrackLocation = getCurrentLocationUseCase(order.endLocationTime)
                }

                /*
                    Заказ дошел до конца
                 */

                onArrivedToDestination(
                    lastTrackLocation = lastTrackLocation,
                    order = order,
                )

                // onArrivedToDestination, called just above, may have cleared
                // order.usedFixedPrice, so every read of that flag from here on reflects the
                // end-position check.
                price.orderType = order.type
                price.orderId = order.id

                price.startTime = order.arrivedStringTime
                price.endTime = order.endTime

                // totalTime runs from the arrival time string to the end time text, not from when
                // the client boarded.
                price.totalTime = DateUtil.getMinuteInterval(price.startTime, price.endTime)

                var drivingDuration: Long = 0

                // drivingDuration is finishTime minus clientOnBoardTime, passed through toSecond.
                // It stays 0 if clientOnBoardTime is null, and the inner fallback yields 0 when
                // finishTime is null.
                order.clientOnBoardTime?.let {
                    drivingDuration = (
                        order.finishTime?.let { finishTime -> finishTime - it } ?: 0L
                    ).toSecond()
                }

                price.drivingDuration = drivingDuration
                val costPerMinute = tariff.drivingCostPerMinute
                price.drivingTimeCost = (
                    drivingDuration * costPerMinute
                ).toMinute().round()

                price.pickupWaitingTime = order.pickupWaitingTime
                price.waitingTime = order.waitingTime
                // waitingCost follows the same pattern as drivingTimeCost: stored waiting time
                // times the tariff rate, then toMinute and round.
                price.waitingCost = (price.waitingTime * tariff.waitingCost).toMinute().round()

                var distance = order.runningDistance

                var freeMeter = 0.0

                tariff.freeTransitLength.let {
                    freeMeter = it.toMeter().toDouble()
                }

                // The free transit stretch is subtracted from the whole running distance first and
                // clamped at zero, so a trip shorter than the free stretch pays no distance.
                // Example: runningDistance 5000 and freeMeter 1000 leave 4000 billable.
                distance -= freeMeter
                if (distance < 0) {
                    distance = 0.0
                }

                var distanceUsedInCity = 0.0
                var distanceUsedOutCity = 0.0

                // Billable distance is charged to out-of-city first and the remainder to in-city,
                // so the free stretch comes off the in-city part. Continuing the example with
                // runningDistanceOutCity 1500: out-of-city is 1500 and in-city is 4000 − 1500 =
                // 2500. With runningDistanceOutCity 6000, all 4000 counts as out-of-city and
                // in-city is 0.
                if (distance > 0) {
                    if (order.runningDistanceOutCity > distance) {
                        distanceUsedOutCity = distance
                        distanceUsedInCity = 0.0
                    } else {
                        distanceUsedOutCity = order.runningDistanceOutCity
                        distanceUsedInCity = distance.minus(order.runningDistanceOutCity)
                    }
                }

                val costInCity = tariff.inCityCost
                val costOutCity = tariff.outCityCost

                price.usedFixedPrice = order.usedFixedPrice

                price.fixedPrice = order.fixedClientPrice

                // The distance fields set here hold the full running distances before the free
                // stretch is removed; the ForPay fields below hold the billable parts.
                price.distance = order.runningDistance.toLong()

                price.distanceInCityCost = ((costInCity * distanceUsedInCity).toKm().round())
                price.distanceOutCityCost = ((costOutCity * distanceUsedOutCity).toKm().round())

                price.distanceInCity = order.runningDistanceInCity.toLong()
                price.distanceOutCity = order.runningDistanceOutCity.toLong()

                price.distanceInCityForPay = distanceUsedInCity
                price.distanceOutCityForPay = distanceUsedOutCity

                price.distanceCost = price.distanceInCityCost + price.distanceOutCityCost

                // minimalCost flags a fare whose distance cost came out as 0.
                price.minimalCost = price.distanceCost == 0L

                // A fixed price replaces the metered sum of distance cost, tariff minimal cost and
                // driving time cost. Waiting cost is added on top in both cases.
                price.orderCost =
                    if (price.usedFixedPrice) price.fixedPrice!! else price.distanceCost + tariff.minimalCost + price.drivingTimeCost
                price.totalCost = price.orderCost + price.waitingCost

                // Кондиционер: если tariff.conditionerEnabledByDefault = false - добавляется процент order.airConditioner.percentage
                // от стоимости заказа, иначе - цена по пробегу (order.runningDistance * tariff.airConditionPricePerKm)

                if (order.airConditioner != null &&
                    (
                        (order.isSwitchONAirConditioner && !order.usedFixedPrice) ||
                            order.isSwitchONManuallyAirConditioner
                        )
                ) {
                    // Percentage mode bases the extra on totalCost so far (order cost plus
                    // waiting). Per-km mode uses the full runningDistance, including the free
                    // stretch. An automatic switch-on counts only for metered orders, while a
                    // manual switch-on counts for fixed-price orders too.
                    if (!tariff.conditionerEnabledByDefault) {
                        price.airConditionerCost = (order.airConditioner!!.percentage * price.totalCost)
                            .percentage().round()
                        price.totalCost += price.airConditionerCost
                    } else {
                        price.airConditionerCost = (order.runningDistance * tariff.airConditionPricePerKm).toKm().round()
                        price.totalCost += price.airConditionerCost
                    }
                }

                // Surge is added as a flat amount after the air-conditioner step, so the
                // air-conditioner percentage never includes it. Fixed-price orders skip surge
                // entirely.
                if (order.surgePrice > 0 && !order.usedFixedPrice) {
                    price.totalCost += order.surgePrice
                }

                // Metered orders apply the bonus balance first and the promo code second.
                // Fixed-price orders instead copy the already-split amounts from fixedPriceUnits.
                if (!price.usedFixedPrice) {
                    price.doorToDoorPrice = tariff.doorToDoor

                    order.clientBonus?.let { bonus ->
                        if (bonus.isAvailable) {
                            val onlineBonusCost: Long
                            val bonusBalance = bonus.balance

                            // A balance that covers the whole fare pays all of it. Otherwise only
                            // the balance passed through roundDownBy100 is deducted. Example:
                            // totalCost 3000 and balance 5000 give a bonus of 3000 (after round)
                            // and 0 remaining.
                            if (bonusBalance >= price.totalCost) {
                                onlineBonusCost = price.totalCost.round()
                                price.totalCostAfterPromo = 0L
                            } else {
                                onlineBonusCost = bonusBalance.roundDownBy100()
                                price.totalCostAfterPromo = price.totalCost - onlineBonusCost
                            }

                            price.clientPaidBonusCost = onlineBonusCost
                        }
                    }
                    order.promoInfo?.let { promo ->
                        val promoCost: Long
                        // The promo applies to what is left after the bonus. If the bonus covered
                        // everything, this amount is 0 and the promo yields a promoCost of 0.
                        val totalCost = if (price.clientPaidBonusCost > 0) {
                            price.totalCostAfterPromo
                        } else {
                            price.totalCost
                        }
                        if (totalCost > 0) {
                            when (promo.type) {
                                "percent_discount" -> {
                                    promoCost = (promo.value.toInt() * totalCost).percentage()
                                    price.totalCostAfterPromo = totalCost - promoCost
                                }
                                "discount_on_amount" -> {
                                    // The flat discount is capped at the amount due. A value of
                                    // 500 on 3000 leaves 2500; a value of 4000 on 3000 takes off
                                    // 3000 and leaves 0.
                                    if (promo.value >= totalCost) {
                                        promoCost = totalCost
                                        price.totalCostAfterPromo = 0L
                                    } else {
                                        promoCost = promo.value.toLong()
                                        price.totalCostAfterPromo = totalCost - promoCost
                                    }
                                }
                                "discount_on_distance" -> {
                                    // Covered kilometres beyond the free stretch first buy
                                    // minimalCost plus in-city kilometres, then out-of-city
                                    // kilometres, with the result capped at the amount due.
                                    // Example: freeTransitLength 2 and value 5 leave kmLeft 3; if
                                    // in-city distance after toKm is 4, costLeft is minimalCost +
                                    // 3 × inCityCost. A value within the free stretch gets a share
                                    // of minimalCost proportional to value over freeTransitLength.
                                    promoCost = minOf(totalCost, if (promo.value > tariff.freeTransitLength) {
                                        var kmLeft = promo.value - tariff.freeTransitLength.toLong()
                                        var costLeft: Long
                                        val minimalCost = tariff.minimalCost

                                        if (kmLeft > order.runningDistanceInCity.toKm()) {
                                            costLeft = minimalCost + price.distanceInCityCost
                                            kmLeft -= order.runningDistanceInCity.toKm().toLong()
                                        } else {
                                            costLeft = minimalCost + (kmLeft * tariff.inCityCost).toLong()
                                            kmLeft = 0.0
                                        }

                                        if (kmLeft > 0.0) {
                                            if (kmLeft > order.runningDistanceOutCity.toKm()) {
                                                costLeft += price.distanceOutCityCost
                                                kmLeft -= order.runningDistanceOutCity.toKm()
                                            } else {
                                                costLeft += (kmLeft * tariff.outCityCost).toLong()
                                            }
                                        }
                                        costLeft
                                    } else {
                                        (promo.value * (tariff.minimalCost / tariff.freeTransitLength)).toLong()
                                    })
                                    price.totalCostAfterPromo = totalCost - promoCost
                                }
                                else -> {
                                    // Unknown promo types give no discount and leave
                                    // totalCostAfterPromo as the bonus step set it.
                                    promoCost = 0L
                                }
                            }
                        } else {
                            promoCost = 0L
                        }
                        // Only the stored promoCost is passed through roundDownBy100.
                        // totalCostAfterPromo was already reduced by the unrounded amount.
                        price.promoCost = promoCost.roundDownBy100()
                    }
                } else {
                    // airConditionerCost is overwritten only when the fixed-price units carry a
                    // positive amount; otherwise a manual air-conditioner cost computed above is
                    // kept.
                    order.fixedPriceUnits?.run {
                        price.clientPaidBonusCost = cashbackAmount
                        price.promoCost = promocodeAmount
                        price.doorToDoorPrice = doorToDoorPrice
                        if (airConditionerAmount > 0) {
                            price.airConditionerCost = airConditionerAmount
                        }
                    }
                }

                // This rounding runs on every path, fixed-price orders included, so
                // totalCostAfterPromo is rounded whichever step set it.
                price.totalCostAfterPromo = price.totalCostAfterPromo.round()

                price.waitingCostPerMinute = tariff.waitingCost
                price.distanceCostPerKilometer = costInCity
                price.distanceCostOutCityPerKilometer = costOutCity
                price.freeTransitLength = tariff.freeTransitLength.toLong()

                // The approach distance is measured along the track recorded between takeTime and
                // startLocationTime. A single point gives 0, and a null or empty track leaves
                // arrivingDistance unset.
                order.takeTime?.let { takeTime ->
                    val takeTimeMillis =
                        DateUtil.parseTimeStringToLong(takeTime)
                    getLocationUseCase(
                        takeTimeMillis,
                        order.startLocationTime,
                    )?.takeIf { it.isNotEmpty() }?.let { trackLocations ->

                        var arrivingDistance = 0f
                        // nextLocation holds the point from the previous iteration, so each step
                        // adds the length of one segment.
                        var nextLocation: TrackLocation? = null

                        for (location in trackLocations) {
                            if (nextLocation != null) {
                                val distance: Float =
                                    location.distanceTo(nextLocation)
                                arrivingDistance += distance
                            }
                            nextLocation = location
                        }
                        price.arrivingDistance = arrivingDistance.toLong()
                    }
                }
            }
        }
        // The emit sits outside the order and tariff blocks, so even a missing order produces one
        // emission.
        emit(price)
    }

    /**
     * Returns without saving anything when no end location is known. Otherwise it saves setting
     * ACTIVE_ORDER_TYPE with value 4 before any route check. For fixed-price orders with route
     * points, it compares the end position with ePoint, then dPoint, cPoint and bPoint, each
     * checked only when the point after it is null. A distanceTo result above 500 drops the fixed
     * price, saves the order and returns; in all other cases the order is saved once at the end.
     */
    private suspend fun onArrivedToDestination(
        order: Order,
        lastTrackLocation: TrackLocation?,
    ) {
        if (lastTrackLocation == null) return
        saveSettingUseCase(Setting(C.ACTIVE_ORDER_TYPE, 4))
        if (order.routePoints != null && order.usedFixedPrice) {

            if (order.routePoints?.ePoint != null) {
                if (lastTrackLocation.distanceTo(
                        order.routePoints?.ePoint?.location,
                    ) > 500
                ) {
                    order.usedFixedPrice = false
                    updateOrderUseCase(order)
                    return
                }
            }

            if (order.routePoints?.ePoint == null &&
                order.routePoints?.dPoint != null
            ) {
                if (lastTrackLocation.distanceTo(
                        order.routePoints?.dPoint?.location,
                    ) > 500
                ) {
                    order.usedFixedPrice = false
                    updateOrderUseCase(order)
                    return
                }
            }

            if (order.routePoints?.dPoint == null &&
                order.routePoints?.cPoint != null
            ) {
                if (lastTrackLocation.distanceTo(
                        order.routePoints?.cPoint!!.location,
                    ) > 500
                ) {
                    order.usedFixedPrice = false
                    updateOrderUseCase(order)
                    return
                }
            }

            if (order.routePoints?.cPoint == null &&
                order.routePoints?.bPoint != null
            ) {
                if (lastTrackLocation.distanceTo(
                        order.routePoints?.bPoint!!.location,
                    ) > 500
                ) {
                    order.usedFixedPrice = false
                    updateOrderUseCase(order)
                    return
                }
            }
        }
        updateOrderUseCase(order)
    }
}
