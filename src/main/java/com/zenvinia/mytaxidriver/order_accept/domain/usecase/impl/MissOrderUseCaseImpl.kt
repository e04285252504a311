/*
 * Reports a new order that the driver missed or skipped. It stops the new-order sound and, for
 * NEW_JOB orders only, logs a skip-click analytics event. It then marks the order MISSED and saves
 * it locally. For a visible order it calls the repository's skip or miss endpoint, and each
 * successful call raises a missed counter kept in GlobalData. Once that counter goes past four,
 * the driver's job status is turned off.
 */
package com.zenvinia.mytaxidriver.order_accept.domain.usecase.impl

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.main.domain.usecase.ChangeJobStatusUseCase
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.GlobalData
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order.domain.usecase.SaveOrderUseCase
import com.zenvinia.mytaxidriver.order_accept.data.remote.request.OrderWaveNumberRequest
import com.zenvinia.mytaxidriver.order_accept.domain.repository.OrderAcceptRepository
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.MissOrderUseCase
import javax.inject.Inject

class MissOrderUseCaseImpl @Inject constructor(
    private val orderAcceptRepository: OrderAcceptRepository,
    private val saveOrderUseCase: SaveOrderUseCase,
    private val jobStatusUseCase: ChangeJobStatusUseCase
): MissOrderUseCase {
    /**
     * Holds only the last value written to GlobalData; the stored count, not this field, is what
     * later calls read and raise.
     */
    private var missedCount = 0
    override suspend fun invoke(
        order: Order,
        isSkipped: Boolean,
        isOrderVisible: Boolean,
    ): ResultData<Unit> {
        // The sound is stopped before the type check, so it stops even for orders that return
        // early.
        MyTaxiDriver.stopSoundOrderNew()
        val firebaseParams = Bundle()
        // Orders that are not NEW_JOB get Loading(true), with no analytics, save or network call.
        if(order.type != Order.NEW_JOB) return ResultData.Loading(true)
        firebaseParams.putInt("eta", order.arrivingTime / 60)
        firebaseParams.putDouble("eda", order.distance)
        firebaseParams.putLong("surge_price", order.surgePrice)
        firebaseParams.putLong("minimum_price", order.cost + order.surgePrice)
        order.tariffOrder?.let { firebaseParams.putLong("tariff_id", it.id) }
        firebaseParams.putBoolean("is_air_conditioner_enabled", order.isSwitchONAirConditioner)
        order.description?.let { firebaseParams.putString("comment", it) }
        val trackLocation = GlobalData.getInstance()
            .get(C.TRACK_LOCATION) as? TrackLocation
        trackLocation?.let {
            firebaseParams.putString(
                "driver_location",
                "[" + trackLocation.latitude + ", " + trackLocation.longitude + "]"
            )
        }
        firebaseParams.putString(
            "order_location",
            "[" + order.fromLatitude + ", " + order.fromLongitude + "]"
        )
        // Unlike the accept event, the route point keys are always written here from
        // routePointList.
        firebaseParams.putBoolean("with_route_points", order.routePointList.size > 0)
        firebaseParams.putInt("count_of_route_points", order.routePointList.size)
        Firebase.analytics.logEvent(
            "d_conversion_click_skip_order_button",
            firebaseParams
        )
        // The order is marked MISSED and its takeTime cleared, then saved before any request, so
        // the local record shows a miss even if the request fails.
        order.type = Order.MISSED
        order.takeTime = null
        saveOrderUseCase.invoke(order)

        // A hidden order gets no server report and no counter change.
        if(!isOrderVisible) return ResultData.Loading(true)
        if (isSkipped) {
            return orderAcceptRepository.skip(
                OrderWaveNumberRequest(order.waveNumber),
                order.id
            ).also {
                changeStatus(it)
            }
        }
        return orderAcceptRepository.miss(
            OrderWaveNumberRequest(order.waveNumber),
            order.id
        ).also {
            changeStatus(it)
        }
    }

    private fun changeStatus(orderResponse: ResultData<Unit>) {
        if (orderResponse !is ResultData.Success) return
        // Only successful responses count. Example: a stored count of 4 becomes 5, which passes 4,
        // so the job status is set to false.
        missedCount = GlobalData.getInstance().getInt(C.ORDER_MISSED) + 1
        GlobalData.getInstance().putInt(C.ORDER_MISSED, missedCount)
        if (missedCount > 4) {
            jobStatusUseCase.invoke(false)
        }
    }
}
