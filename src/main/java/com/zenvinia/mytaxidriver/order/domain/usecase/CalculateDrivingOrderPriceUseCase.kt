/*
 * Computes the running fare of the active taxi order and streams it as OrderPrice values to
 * whoever collects the flow. invoke opens a channel flow that recalculates once from the current
 * location, again on every fifth tick of the waiting timer, and again on each location update from
 * the broadcast channel. All three paths call updateTotalCost, which reads the global
 * MyTaxiDriver.order and shares the mutable fields of this class between calls. updateTotalCost
 * builds the metered total, applies bonus, promo and payment checks when the total has grown
 * enough, and handles fixed-price orders. routePoints is separate: it checks arrival at route
 * points and triggers sounds and the finish dialog.
 */
package com.zenvinia.mytaxidriver.order.domain.usecase

import android.os.Bundle

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.ChannelScope
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.core.util.extension.toMeter
import com.zenvinia.mytaxidriver.core.util.wrapper.toActiveOrderRequest
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.model.OrderPrice
import com.zenvinia.mytaxidriver.old.presentation.extensions.percentage
import com.zenvinia.mytaxidriver.old.presentation.extensions.round
import com.zenvinia.mytaxidriver.old.presentation.extensions.roundDownBy100
import com.zenvinia.mytaxidriver.old.presentation.extensions.toKm
import com.zenvinia.mytaxidriver.old.presentation.extensions.toMinute
import com.zenvinia.mytaxidriver.old.presentation.extensions.toSecond
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import com.zenvinia.mytaxidriver.old.util.Utility
import com.zenvinia.mytaxidriver.order.presentation.driving.OrderDrivingContract
import com.zenvinia.mytaxidriver.payme.domain.usecase.PayMeUseCase
import com.zenvinia.mytaxidriver.track.domain.usecase.CalculateDrivingWaitingUseCase
import com.zenvinia.mytaxidriver.track.domain.usecase.GetCurrentLocationUseCase

import javax.inject.Inject

import kotlin.math.abs

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect

/**
 * Holds running state between recalculations, so one instance should serve a single order's
 * driving session; the collaborators supply waiting time, location, order persistence and payment
 * checks.
 */
class CalculateDrivingOrderPriceUseCase @Inject constructor(
    private val calculateOrderFinishPriceUseCase: CalculateOrderFinishPriceUseCase,
    private val updateOrderUseCase: UpdateOrderUseCase,
    private val saveActiveOrderDetailUseCase: SaveActiveOrderDetailUseCase,
    private val calculateDrivingWaitingUseCase: CalculateDrivingWaitingUseCase,
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase,
    private val payMeUseCase: PayMeUseCase,
) {

    /**
     * Stays null until the first coroutine in invoke sets it; until then updateTotalCost returns
     * early and location updates are dropped.
     */
    private var orderPrice: OrderPrice? = null
    /**
     * Total at which details were last saved and the payment amount last checked; the save block
     * only runs once the total exceeds this by more than 2000.
     */
    private var totalCostOld = 0L
    /**
     * Total from the previous calculation of any kind, used only to log large jumps and drops to
     * analytics.
     */
    private var totalCostOldChanged = 0L
    /**
     * Seconds since the client got on board; it keeps its last value when clientOnBoardTime is
     * null.
     */
    private var drivingTime = 0L
    /**
     * Both split fields are only rewritten when there is paid distance, so otherwise they keep the
     * values from the previous call.
     */
    private var distanceInCityForPay = 0.0
    private var distanceOutCityForPay = 0.0
    /**
     * Limit on how far the metered fare may exceed a fixed price before the order switches to
     * metered pricing.
     */
    private val fixedPriceRecalculatedUzs = CommonPrefModel.FIXED_PRICE_RECALCULATE_UZS

    /**
     * With StopWaiting it cancels this producer and forwards StopWaiting to the waiting use case;
     * any other intent starts the three recalculation sources, which all send into the same
     * channel.
     */
    operator fun invoke(
        intent: OrderDrivingContract.Intent = OrderDrivingContract.Intent.StartWaiting
    ): Flow<OrderPrice> = channelFlow {

        if (intent == OrderDrivingContract.Intent.StopWaiting) {
            this.cancel()
            this.coroutineContext.cancel()
            calculateDrivingWaitingUseCase.invoke(OrderDrivingContract.Intent.StopWaiting)
        } else {
            // Initial calculation: a fresh OrderPrice gets the current location, and a speed of at
            // most 12 km/h raises EnableWaiting before the first price is sent.
            launch {
                val orderPriceModel = OrderPrice()
                orderPriceModel.location = getCurrentLocationUseCase.invoke()
                val location = orderPriceModel.location
                if (location != null && location.speedKmHour <= 12) {
                    sendEvent(Event.EnableWaiting)
                }
                orderPrice = orderPriceModel
                updateTotalCost(this@channelFlow)
                // Resetting to zero after the first update means the next calculation compares
                // against zero again, so a total above 2000 re-runs the save and payment block.
                totalCostOld = 0L
            }

            launch {
                // Recalculate on every fifth timer tick
                calculateDrivingWaitingUseCase.timerSharedFlow.collect {
                    // Null ticks are ignored; for example ticks 5, 10 and 15 recalculate, while
                    // ticks 1 to 4 do not.
                    if (it != null && it % 5 == 0L) {
                        updateTotalCost(this@channelFlow)
                    }
                }
            }
            launch {
                // The subscription runs in ChannelScope, not as a child of this producer, so it
                // and its job are cancelled explicitly when this producer ends.
                val subscription = broadcastChannel.openSubscription()
                val subscriptionJob = ChannelScope().launch {
                    for (channelEvent in subscription) {
                        val event = channelEvent.event
                        if (event is Event.LocationUpdate) {
                            val tag = channelEvent.tag
                            // The tag array is always empty here, so every LocationUpdate passes
                            // the filter whatever its tag.
                            val tags = arrayOf<String>()
                            if (tags.isEmpty() || tag in tags) {
                                // The new location is written onto the shared OrderPrice before
                                // the recalculation that sends it.
                                orderPrice?.location = event.value
                                updateTotalCost(this@channelFlow)
                            }
                        }
                    }
                }
                // awaitCancellation keeps this child alive for as long as the producer runs, so
                // the finally block releases the subscription exactly when the flow stops.
                try {
                    awaitCancellation()
                } finally {
                    subscriptionJob.cancel()
                    subscription.cancel()
                }
            }
        }
        // Keeps the channel flow open until the collector cancels it; the launched children do the
        // actual sending.
        awaitClose()
    }

    /**
     * Builds one price snapshot from the active order and its tariff, updates the shared fields,
     * and sends the same mutable OrderPrice object into the scope.
     */
    private suspend fun updateTotalCost(scope: ProducerScope<OrderPrice>) {
        val orderPrice = orderPrice ?: return
        // Without an active order nothing is sent for this trigger.
        val order = MyTaxiDriver.order ?: return
        val tariffOrder = order.tariffOrder
        orderPrice.orderId = order.id

        // The tariff is dereferenced with !!, so an order without tariffOrder throws here; the
        // waiting charge is waitingTime times the per-unit cost, converted with toMinute.
        val waitingCost =
            (order.waitingTime * tariffOrder!!.waitingCost).toMinute()

        val clientOnBoardTime = order.clientOnBoardTime
        if (clientOnBoardTime != null) {
            drivingTime = (TimeUtil.currentTimeMillis() - clientOnBoardTime).toSecond()
        }

        val drivingCost = (drivingTime * tariffOrder.drivingCostPerMinute).toMinute()
        // Logs the difference when the waiting time from the previous snapshot is larger than the
        // order's current one, that is, when the waiting counter went down.
        if (orderPrice.waitingTime > order.waitingTime) {
            if (orderPrice.waitingTime - order.waitingTime > 0) {
                val bundle = Bundle()
                bundle.putLong("waiting_different", orderPrice.waitingTime - order.waitingTime)
                bundle.putLong("order_id", CommonPrefModel.ACTIVE_ORDER_ID)
                Firebase.analytics.logEvent("d_save_details_waiting_minus", bundle)
            }
        }
        // Copies the order's current waiting, driving and distance figures into the snapshot
        // before any costs are added.
        orderPrice.also {
            it.pickupWaitingTime = order.pickupWaitingTime
            it.waitingTime = order.waitingTime
            it.waitingCost = waitingCost.toLong()
            it.drivingDuration = drivingTime
            it.drivingTimeCost = drivingCost.toLong()
            it.usedFixedPrice = order.usedFixedPrice
            it.distance = order.runningDistance.toLong()
            it.distanceOutCity = order.runningDistanceOutCity.toLong()
        }
        // Distance beyond the tariff's free length, floored at zero: with runningDistance 5000 and
        // a free length that toMeter turns into 2000, paidDistance is 3000.
        val paidDistance =
            (order.runningDistance - tariffOrder.freeTransitLength.toMeter()).coerceAtLeast(0.0)

        if (paidDistance > 0.0) {
            // Out-of-city distance is charged first: with paid 3000 and out-city 3500, all 3000 is
            // out-city; with out-city 1000, in-city is 2000 and out-city 1000.
            if (order.runningDistanceOutCity > paidDistance) {
                distanceInCityForPay = 0.0
                distanceOutCityForPay = paidDistance
            } else {
                distanceInCityForPay = paidDistance - order.runningDistanceOutCity
                distanceOutCityForPay = order.runningDistanceOutCity
            }
        }
        // Metered total is the tariff minimum plus the rounded waiting, driving, in-city and
        // out-city parts, each distance part converted with toKm.
        var totalCost = tariffOrder.minimalCost +
                waitingCost.round() +
                drivingCost.round() +
                (distanceInCityForPay * tariffOrder.inCityCost).toKm().round() +
                (distanceOutCityForPay * tariffOrder.outCityCost).toKm().round()

        // This field receives the out-of-city cost, not a distance; distanceCost is the combined
        // distance charge rounded once.
        orderPrice.distanceOutCityForPay = (distanceOutCityForPay * tariffOrder.outCityCost).toKm()
        orderPrice.distanceCost = ((distanceInCityForPay * tariffOrder.inCityCost).toKm() +
                (distanceOutCityForPay * tariffOrder.outCityCost).toKm()).round()

        // Air conditioning is charged when it is switched on and the order is not fixed-price, or
        // when it was switched on manually.
        if (order.airConditioner != null) {

            if ((order.isSwitchONAirConditioner && !order.usedFixedPrice)
                || order.isSwitchONManuallyAirConditioner
            ) {

                // Without conditionerEnabledByDefault the charge is a percentage of the total so
                // far; otherwise it is priced per km of the whole running distance.
                val conditionerCost = if (!tariffOrder.conditionerEnabledByDefault) {
                    (totalCost * order.airConditioner!!.percentage).percentage().round()
                        .also { orderPrice.airConditionerCost = it }
                } else {
                    (order.runningDistance * tariffOrder.airConditionPricePerKm).toKm().round()
                        .also { orderPrice.airConditionerCost = it }
                }

                totalCost += conditionerCost
            }
        }

        // Surge is added after air conditioning, so a percentage-based air-conditioning charge
        // never includes surge.
        totalCost += order.surgePrice

        // Logs any jump of more than 2000 in either direction against the previous calculation,
        // and separately any drop.
        if (totalCostOldChanged > 0L) {
            if (abs(totalCostOldChanged - totalCost) > 2000) {
                val bundle = Bundle()
                bundle.putLong("total", totalCost - totalCostOldChanged)
                bundle.putLong("order_id", CommonPrefModel.ACTIVE_ORDER_ID)
                Firebase.analytics.logEvent("d_total_cost_changed", bundle)
            }
        }
        if (totalCostOldChanged > totalCost) {
            val bundle = Bundle()
            bundle.putLong("total", totalCost - totalCostOldChanged)
            bundle.putLong("order_id", CommonPrefModel.ACTIVE_ORDER_ID)
            Firebase.analytics.logEvent("d_total_cost_minus", bundle)
        }

        totalCostOldChanged = totalCost

        // Gate for bonus, promo, payment check and save: with totalCostOld 10000, a total of 12500
        // runs the block and sets totalCostOld to 12500, while a later total of 14000 skips it.
        if ((totalCost - totalCostOld) > 2000L) {
            totalCostOld = totalCost
            if (!order.usedFixedPrice && order.client != null) {

                // Bonus and promo are only worked out for non-fixed orders of non-trusted clients
                // paying with the payme alias; trusted is dereferenced with !!.
                if (!order.client?.trusted!!) {
                    if (order.payment != null) {
                        if (order.payment?.alias == "payme") {
                            // A bonus balance that covers the total pays it all; otherwise the
                            // balance is rounded down by 100 and the remainder is left to pay, for
                            // example 7350 becoming 7300.
                            if (order.clientBonus != null) {
                                if (order.clientBonus!!.isAvailable) {
                                    if (order.clientBonus!!.balance >= totalCost) {
                                        orderPrice.clientPaidBonusCost = totalCost.round()
                                        orderPrice.totalCostAfterPromo = 0
                                    } else {
                                        val balance = order.clientBonus!!.balance
                                        orderPrice.clientPaidBonusCost = balance.roundDownBy100()
                                        orderPrice.totalCostAfterPromo = totalCost - orderPrice.clientPaidBonusCost
                                    }
                                }
                            }
                            if (order.promoInfo != null) {
                                // The promo applies to what remains after the bonus when a bonus
                                // was used, and to the full total otherwise.
                                val total =
                                    if (orderPrice.clientPaidBonusCost > 0) orderPrice.totalCostAfterPromo
                                    else totalCost
                                var promoCost = 0L
                                if (total > 0) {
                                    when (order.promoInfo?.type) {
                                        "discount_on_distance" -> {
                                            val autoPromoCount =
                                                order.promoInfo!!.value
                                            // For example, minimalCost 10000 and freeTransitLength
                                            // 2 give a price of 5000, so a value of 1 yields a
                                            // promo of 5000.
                                            val price =
                                                (tariffOrder.minimalCost / tariffOrder.freeTransitLength).toDouble()

                                            when {
                                                autoPromoCount <= tariffOrder.freeTransitLength -> {
                                                    promoCost = (autoPromoCount * price).toLong()
                                                }
                                                else -> {
                                                    promoCost = tariffOrder.minimalCost.toLong()
                                                    var autoPromoCountNew =
                                                        (autoPromoCount - tariffOrder.freeTransitLength.toLong())

                                                    if (autoPromoCountNew > order.runningDistanceInCity.toKm()) {
                                                        promoCost += orderPrice.distanceInCityCost
                                                        autoPromoCountNew -= order.runningDistanceInCity.toKm()
                                                    } else {
                                                        promoCost += (autoPromoCountNew.toDouble()
                                                                * tariffOrder.inCityCost.toDouble()).toLong()
                                                        autoPromoCountNew = 0.0
                                                    }

                                                    if (autoPromoCountNew > 0) {
                                                        if (autoPromoCountNew > order.runningDistanceOutCity.toKm()) {
                                                            promoCost += orderPrice.distanceOutCityCost
                                                            autoPromoCountNew -= order.runningDistanceOutCity.toKm()
                                                        } else {
                                                            promoCost += (autoPromoCountNew.toDouble()
                                                                    * tariffOrder.outCityCost.toDouble()).toLong()
                                                        }
                                                    }
                                                }
                                            }
                                            // The distance promo is capped at the amount still to
                                            // pay, so totalCostAfterPromo never goes below zero
                                            // here.
                                            promoCost = minOf(promoCost, total)
                                            orderPrice.totalCostAfterPromo = total - promoCost
                                        }
                                        "discount_on_amount" -> {
                                            // A fixed-sum promo is capped at the amount to pay: a
                                            // sum of 5000 against 3000 makes the promo 3000 and
                                            // leaves 0.
                                            val sum = order.promoInfo!!.value
                                            if (sum >= total) {
                                                promoCost = total
                                                orderPrice.totalCostAfterPromo = 0L
                                            } else {
                                                promoCost = sum.toLong()
                                                orderPrice.totalCostAfterPromo = total - promoCost
                                            }
                                        }
                                        "percent_discount" -> {
                                            // A percent promo takes the integer part of the value
                                            // as the percentage of the amount to pay.
                                            promoCost =
                                                (total * order.promoInfo!!.value.toInt()).percentage().toLong()
                                            orderPrice.totalCostAfterPromo = total - promoCost
                                        }

                                    }
                                }

                                // Only the stored promoCost is rounded down by 100;
                                // totalCostAfterPromo was computed from the unrounded value.
                                orderPrice.promoCost = promoCost.roundDownBy100()
                            }

                            // Checks the payment amount against the discounted amount when any
                            // bonus or promo was applied, and against the full total otherwise;
                            // collect suspends this calculation until that flow completes.
                            payMeUseCase.checkPaymentAmount(
                                if (orderPrice.clientPaidBonusCost > 0 || orderPrice.promoCost > 0) {
                                    orderPrice.totalCostAfterPromo
                                } else {
                                    totalCost
                                },
                                order.id,
                            ).collect()
                        }
                    }
                }
            }

            // Details are saved only when this snapshot belongs to the order held as active in
            // preferences.
            if (orderPrice.orderId == CommonPrefModel.ACTIVE_ORDER_ID) {
                saveActiveOrderDetailUseCase.invoke(
                    orderPrice.toActiveOrderRequest()
                )
            }
        }
        // Metered orders show the total rounded down by 100.
        if (!order.usedFixedPrice) {
            orderPrice.totalCost = totalCost.roundDownBy100()
            orderPrice.totalCostText = Utility.formatSum(totalCost.roundDownBy100())
        } else {
            // Fixed-price orders show the predicted price plus waiting, and an air-conditioning
            // charge computed on that base.
            var totalCostWithoutAirConditioner = order.predictedPrice + waitingCost.round()

            if (order.airConditioner != null) {
                // usedFixedPrice is true in this branch, so only a manual switch-on adds air
                // conditioning here.
                if ((order.isSwitchONAirConditioner && !order.usedFixedPrice)
                    || order.isSwitchONManuallyAirConditioner
                ) {
                    orderPrice.airConditionerCost = if (!tariffOrder.conditionerEnabledByDefault) {
                        (totalCostWithoutAirConditioner * order.airConditioner!!.percentage).percentage().round()
                            .also {
                                totalCostWithoutAirConditioner += it
                            }
                    } else {
                        (order.runningDistance * tariffOrder.airConditionPricePerKm).toKm().round()
                            .also {
                                totalCostWithoutAirConditioner += it
                            }
                    }
                }
            }

            // Debt is how far the metered total exceeds the fixed price, after removing waiting,
            // stored air-conditioning, cashback and promo amounts: a total of 60000 with waiting
            // 2000 and a predicted price of 50000 gives 8000.
            val debt =
                totalCost -
                        orderPrice.waitingCost -
                        orderPrice.airConditionerCost -
                        (order.fixedPriceUnits?.cashbackAmount ?: 0L) -
                        (order.fixedPriceUnits?.promocodeAmount ?: 0L) -
                        order.predictedPrice

            // Past the limit the order becomes metered, is persisted and signalled with a sound,
            // and the metered total is shown; later calls take the metered branch.
            if (debt > fixedPriceRecalculatedUzs) {
                order.usedFixedPrice = false
                updateOrderUseCase.invoke(order)
                MyTaxiDriver.playSound(R.raw.message_new)
                totalCostWithoutAirConditioner = totalCost
            }

            orderPrice.totalCost = totalCostWithoutAirConditioner.roundDownBy100()
            orderPrice.totalCostText =
                Utility.formatSum(totalCostWithoutAirConditioner.roundDownBy100())
        }
        orderPrice.usedFixedPrice = order.usedFixedPrice
        // send suspends while the channel cannot accept the value, so a slow collector delays this
        // trigger.
        scope.send(orderPrice)
    }

    /**
     * Checks whether the current location is within 200 of a route point, trying the last points
     * first (e, d, c, b). A point is marked finished only if the point before it is already
     * finished. The method returns after the first point it marks.
     */
    fun routePoints(currentPoint: TrackLocation) {
        val order = MyTaxiDriver.order ?: return

        if (order.routePoints != null && order.routePoints?.cPoint != null) {
            if (order.routePoints?.ePoint != null) {
                if (TrackLocation(
                        order.routePoints?.ePoint?.latitude!!,
                        order.routePoints?.ePoint?.longitude!!
                    ).distanceTo(currentPoint) <= 200
                ) {
                    // The e point is last, so reaching it always plays the arrival sound and shows
                    // the finish dialog.
                    if (!order.routePoints?.ePoint?.finished!!
                        && order.routePoints?.dPoint?.finished!!
                    ) {
                        order.routePoints?.ePoint?.finished = true
                        pointArrivedPlayAudio()
                        sendEvent(Event.ShowOrderFinishedDialog)
                        return
                    }
                }
            }

            if (order.routePoints?.dPoint != null) {
                if (TrackLocation(
                        order.routePoints?.dPoint!!.latitude,
                        order.routePoints?.dPoint!!.longitude
                    ).distanceTo(currentPoint) <= 200
                ) {
                    if (!order.routePoints?.dPoint?.finished!!
                        && order.routePoints?.cPoint?.finished!!
                    ) {
                        order.routePoints?.dPoint?.finished = true
                        // A following point means an intermediate stop, which only plays the
                        // arrival sound; with no following point the finish dialog is shown
                        // instead.
                        if (order.routePoints?.ePoint != null) {
                            pointArrivedPlayAudio()
                        } else {
                            sendEvent(Event.ShowOrderFinishedDialog)
                        }
                        return
                    }
                }
            }

            if (order.routePoints?.cPoint != null) {
                if (TrackLocation(
                        order.routePoints?.cPoint!!.latitude,
                        order.routePoints?.cPoint!!.longitude
                    ).distanceTo(currentPoint) <= 200
                ) {
                    if (!order.routePoints?.cPoint?.finished!!
                        && order.routePoints?.bPoint?.finished!!
                    ) {
                        order.routePoints?.cPoint?.finished = true
                        if (order.routePoints?.dPoint != null) {
                            pointArrivedPlayAudio()
                        } else {
                            sendEvent(Event.ShowOrderFinishedDialog)
                        }
                        return
                    }
                }
            }

            if (order.routePoints?.bPoint != null) {
                if (TrackLocation(
                        order.routePoints?.bPoint!!.latitude,
                        order.routePoints?.bPoint!!.longitude
                    ).distanceTo(currentPoint) <= 200
                ) {
                    // The b point needs no earlier finished point, and the method returns whenever
                    // b is within range, even if b was already finished.
                    if (!order.routePoints?.bPoint?.finished!!) {
                        order.routePoints?.bPoint?.finished = true
                        if (order.routePoints?.cPoint != null) {
                            pointArrivedPlayAudio()
                        } else {
                            sendEvent(Event.ShowOrderFinishedDialog)
                        }
                    }
                    return
                }
            }
        } else if (order.routePoints != null) {
            // Without a c point, arrival at b carries no finished flag, so the sound and dialog
            // repeat on every call while the driver stays within range.
            if (order.routePoints?.bPoint != null) {
                if (TrackLocation(
                        order.routePoints?.bPoint!!.latitude,
                        order.routePoints?.bPoint!!.longitude
                    ).distanceTo(currentPoint) <= 200
                ) {
                    pointArrivedPlayAudio()
                    sendEvent(Event.ShowOrderFinishedDialog)
                }
            }
        } else if (order.toLatitude != null && order.toLongitude != null) {
            // Without route points, the order's destination coordinates are used as the single
            // finish point.
            if (TrackLocation(
                    order.toLatitude!!,
                    order.toLongitude!!
                ).distanceTo(currentPoint) <= 200
            ) {
                pointArrivedPlayAudio()
                sendEvent(Event.ShowOrderFinishedDialog)
            }
        }
    }

    private fun pointArrivedPlayAudio() {
        // The Uzbek arrival sound is played only for the "uz" language setting; any other value
        // gets the Russian one.
        if (CommonPrefModel.APP_LANGUAGE == "uz") {
            MyTaxiDriver.playSound(R.raw.point_arrived_uz)
        } else {
            MyTaxiDriver.playSound(R.raw.point_arrived_ru)
        }
    }
}
