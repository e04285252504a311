/*
 * Records when the driver opened an offered order and decides whether it can still be accepted. It
 * stamps and saves the order, then compares the time since the order's start with its countdown.
 * If under three seconds remain, it hands the order to the miss use case and stops. Otherwise it
 * may start speech for the pickup street, runs the countdown use case and logs an accept-click
 * analytics event. A countdown result below 1 also ends in a miss, and every path returns Success.
 */
package com.zenvinia.mytaxidriver.order_accept.domain.usecase.impl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.service.SpeechService
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.DateUtil
import com.zenvinia.mytaxidriver.old.util.GlobalData
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order.domain.usecase.SaveOrderUseCase
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.CountDownUseCase
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.InitOrderUseCase
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.MissOrderUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

class InitOrderUseCaseImpl @Inject constructor(
    private val saveOrderUseCase: SaveOrderUseCase,
    private val missOrderUseCase: MissOrderUseCase,
    private val countDownUseCase: CountDownUseCase,
    @ApplicationContext val context: Context,
) : InitOrderUseCase {
    override suspend fun invoke(order: Order): ResultData<Unit> {
        // takeTime must be set before the save and before the difference below, since that
        // difference is measured from startTime to this moment.
        order.takeTime = DateUtil.currentTimeText
        saveOrderUseCase.invoke(order)
        // Milliseconds between the order's start and now; if either date parses to null, the !!
        // throws NullPointerException.
        val diff =
            DateUtil.parseDate(order.takeTime)!!.time - DateUtil.parseDate(order.startTime)!!.time

        // Less than three seconds of the countdown left: the order is treated as missed
        if ((order.countdownTimeOut * 1000 - diff) < 3000L) {
            saveOrderUseCase.invoke(order)
            // The arguments ask for a miss, not a skip, of an order that is visible. Example: a 15
            // s countdown with diff 12500 gives 15000 - 12500 = 2500, below 3000, so this branch
            // runs; diff 10000 gives 5000 and the code goes on.
            missOrderUseCase.invoke(order, false, true)
            return ResultData.Success(Unit)
        }
        // When the TTS preference is on, a SpeechService is started with the pickup street as its
        // text and the order id as extras.
        if (CommonPrefModel.TTS) {
            val intent = Intent(context, SpeechService::class.java)
            intent.putExtra("text", order.fromStreet)
            intent.putExtra("ACTIVE_ORDER_ID", order.id)
            context.startService(intent)
        }
        // A countdown below 1 leads to the miss branch further down.
        val time = countDownUseCase.invoke(order)
        Timber.tag("TAG_COUNTDOWN").d("onEventDispatch: %s", time)

        val firebaseParams = Bundle()
        // Integer division turns seconds into whole minutes, e.g. 150 gives 2.
        firebaseParams.putInt("eta", order.arrivingTime / 60)
        firebaseParams.putDouble("eda", order.distance)
        firebaseParams.putLong("surge_price", order.surgePrice)
        // Reported as the sum of base cost and surge, e.g. 20000 + 5000 gives 25000.
        firebaseParams.putLong("minimum_price", order.cost + order.surgePrice)
        order.tariffOrder?.let { firebaseParams.putLong("tariff_id", it.id) }
        firebaseParams.putBoolean("is_air_conditioner_enabled", order.isSwitchONAirConditioner)
        order.description?.let { firebaseParams.putString("comment", it) }
        // The driver location key is left out unless GlobalData holds a TrackLocation under this
        // key.
        val trackLocation = GlobalData.getInstance().get(C.TRACK_LOCATION) as? TrackLocation
        trackLocation?.let {
            firebaseParams.putString(
                "driver_location",
                "[" + it.latitude + "," + it.longitude + "]",
            )
        }
        firebaseParams.putString(
            "order_location",
            "[" + order.fromLatitude + "," + order.fromLongitude + "]"
        )
        // Both route point keys are left out when the route point list is null.
        order.routePoints?.routePointList?.let {
            firebaseParams.putBoolean("with_route_points", it.size > 0)
            firebaseParams.putInt("count_of_route_points", it.size)
        }
        Firebase.analytics.logEvent(
            "d_conversion_click_accept_order_button",
            firebaseParams
        )
        // The diff part always holds here, because the earlier guard has already returned
        // otherwise, so only the countdown result decides.
        if ((order.countdownTimeOut * 1000 - diff) >= 3000L && time < 1) {
            missOrderUseCase.invoke(order, false, true)
            return ResultData.Success(Unit)
        }
        // The remaining path has countdown time left, so the order is ready for acceptance.
        return ResultData.Success(Unit)
    }
}
