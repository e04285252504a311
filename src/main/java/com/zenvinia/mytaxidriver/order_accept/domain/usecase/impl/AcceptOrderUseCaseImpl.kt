package com.zenvinia.mytaxidriver.order_accept.domain.usecase.impl

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.usecase.SettingUseCases
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.DateUtil
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order.domain.usecase.SaveOrderUseCase
import com.zenvinia.mytaxidriver.order_accept.UpdateJobStatusEnum
import com.zenvinia.mytaxidriver.order_accept.data.remote.request.OrderAcceptedRequest
import com.zenvinia.mytaxidriver.order_accept.data.remote.response.JobAcceptResult
import com.zenvinia.mytaxidriver.order_accept.domain.repository.OrderAcceptRepository
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.AcceptOrderUseCase
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.ActiveOrderUseCase
import com.zenvinia.mytaxidriver.track.domain.usecase.ModeTrackingUseCases
import java.io.IOException
import javax.inject.Inject

class AcceptOrderUseCaseImpl @Inject constructor(
    private val orderAcceptRepository: OrderAcceptRepository,
    private val settingUseCases: SettingUseCases,
    private val saveOrderUseCase: SaveOrderUseCase,
    private val modeTrackingUseCase: ModeTrackingUseCases,
    private val activeOrderUseCase: ActiveOrderUseCase,
) : AcceptOrderUseCase {

    /**
     * Returns the repository's result as is. Local state changes only through acceptOrderResponse,
     * and the caller still sees a Message or Error even when the recovery below succeeded.
     */
    override suspend fun invoke(
        activeOrderType: String,
        waveNumber: Int,
        order: Order
    ): ResultData<JobAcceptResult> {
        val data = orderAcceptRepository.accept(order.id, OrderAcceptedRequest(waveNumber))
        when (data) {
            is ResultData.Success -> {
                acceptOrderResponse(order, data.t, activeOrderType)
                return data
            }

            is ResultData.Message -> {
                // Only a 500 triggers recovery: the accept may have been applied on the server, so
                // the active order is fetched instead of retrying. Other codes return without
                // touching local state.
                if (data.errorCode == 500) {
                    val bundle = Bundle()
                    bundle.putLong(FirebaseAnalytics.Param.ITEM_ID, order.id)
                    bundle.putString("level_name", "accept")
                    bundle.putString("errorMessageType", data.toString())
                    bundle.putString("status", "success")
                    bundle.putString("method", "OrderNewPush")
                    MyTaxiDriver.mFirebaseAnalytics?.logEvent(
                        FirebaseAnalytics.Event.SELECT_CONTENT,
                        bundle
                    )

                    val result = activeOrderUseCase(order)

                    // A failed lookup is ignored, and the order is then neither saved nor marked
                    // active.
                    if (result is ResultData.Success)
                        acceptOrderResponse(order, result.t, activeOrderType)
                }
                return data
            }

            is ResultData.Error -> {
                // Network IOExceptions get the same recovery, since the request may have reached
                // the server. Any other throwable returns untouched.
                if (data.throwable is IOException) {
                    val bundle = Bundle()
                    bundle.putLong(FirebaseAnalytics.Param.ITEM_ID, order.id)
                    bundle.putString("level_name", "accept")
                    bundle.putString("errorMessageType", data.toString())
                    bundle.putString("status", "success")
                    bundle.putString("method", "OrderNewPush")
                    MyTaxiDriver.mFirebaseAnalytics?.logEvent(
                        FirebaseAnalytics.Event.SELECT_CONTENT,
                        bundle
                    )

                    val result = activeOrderUseCase(order)

                    if (result is ResultData.Success)
                        acceptOrderResponse(order, result.t, activeOrderType)
                }
                return data
            }

            is ResultData.Loading -> return data
        }
    }

    /**
     * Copies the server's order details onto the in-memory order and records it as either a chain
     * order or the active order. invoke discards the returned status.
     */
    private suspend fun acceptOrderResponse(
        order: Order,
        resultData: JobAcceptResult,
        activeOrderType: String,
    ) : UpdateJobStatusEnum {
        val bundle = Bundle()
        bundle.putLong(FirebaseAnalytics.Param.ITEM_ID, order.id)
        bundle.putString("level_name", "accept")
        bundle.putString("status", "success")
        bundle.putString("method", "OrderNewPush")
        MyTaxiDriver.mFirebaseAnalytics?.logEvent(
            FirebaseAnalytics.Event.SELECT_CONTENT,
            bundle
        )

        val acceptedBundle = Bundle()
        acceptedBundle.putBoolean("is_accepted", true)
        Firebase.analytics.logEvent("d_conversion_recieve_order_main_page", acceptedBundle)
        order.client = resultData.client
        order.payment = resultData.payment
        order.fixedPriceUnits = resultData.fixedPriceUnits
        order.promoInfo = resultData.promoInfo
        order.airConditioner = resultData.airConditioner
        order.clientBonus = resultData.clientBonus
        order.routePoints = resultData.routePoints
        order.fixedClientPrice = resultData.fixedClientPrice
        // A null fixedClientPrice means no fixed price, so the flag follows it.
        order.usedFixedPrice = resultData.fixedClientPrice != null
        order.predictedPrice = resultData.predictedPrice
        // The chain path needs an existing active order. A chain type without one falls through
        // and becomes the active order.
        if (CommonPrefModel.HAS_ACTIVE_ORDER && activeOrderType == C.CHAIN_ORDER) {
            // An errorId rejects the chain: chain state is cleared and the order is not saved,
            // though its fields above were already overwritten.
            if (resultData.errorId != null) {
                CommonPrefModel.HAS_CHAIN_ORDER = false
                CommonPrefModel.CHAIN_ORDER_ID = 0L
                return UpdateJobStatusEnum.UNIT
            } else {
                CommonPrefModel.HAS_CHAIN_ORDER = true
                CommonPrefModel.CHAIN_ORDER_ID = order.id
                CommonPrefModel.CHAIN_ORDER_START_ARRIVE_TIME = TimeUtil.currentTimeMillis()
                CommonPrefModel.ORDER_CHAIN_SWITCH = false
                order.takeTime = DateUtil.currentTimeText
                order.type = Order.NEW
                saveOrderUseCase.invoke(order)
                return UpdateJobStatusEnum.START_THEN_FINISH
            }
        } else {
            // Preferences and the setting are written before the save, and NewOrderAdded is sent
            // only after the save call returns.
            modeTrackingUseCase.setModeTrackingUseCase(1)
            CommonPrefModel.HAS_ACTIVE_ORDER = true
            CommonPrefModel.ACTIVE_ORDER_ID = order.id
            CommonPrefModel.ORDER_START_ARRIVE_TIME = TimeUtil.currentTimeMillis()
            settingUseCases.saveSettingUseCase(Setting(C.ACTIVE_ORDER_TYPE, 1))
            order.takeTime = DateUtil.currentTimeText
            order.type = Order.NEW
            saveOrderUseCase.invoke(order)
            CommonPrefModel.ORDER_CHAIN_SWITCH = false
            sendEvent(Event.NewOrderAdded)
            return UpdateJobStatusEnum.START_WITH_PUT
        }
    }
}
