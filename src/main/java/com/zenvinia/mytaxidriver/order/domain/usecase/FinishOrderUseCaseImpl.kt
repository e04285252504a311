/*
 * Finishes an order on the server and, on success, updates the locally stored order, the settings
 * and the shared preference flags. invoke picks the promo or the regular repository call. It
 * attaches finishedOrder to each emission through onEach, so the local updates run only while the
 * returned Flow is collected, before each value reaches the collector. On success the active order
 * is marked paid. Then either all active-order state is cleared, or a waiting chained order is
 * promoted to active.
 */
package com.zenvinia.mytaxidriver.order.domain.usecase

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.usecase.SettingUseCases
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.old.model.OrderPrice
import com.zenvinia.mytaxidriver.old.presentation.extensions.clear
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.GlobalData
import com.zenvinia.mytaxidriver.order.data.remote.request.OrderFinishRequest
import com.zenvinia.mytaxidriver.order.data.remote.request.OrderFinishedPromoRequest
import com.zenvinia.mytaxidriver.order.data.remote.response.OrderFinishResponse
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order.domain.repository.OrderFinishRepository
import com.zenvinia.mytaxidriver.track.domain.usecase.SetModeTrackingUseCaseImpl

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class FinishOrderUseCaseImpl @Inject constructor(
    private val orderFinishRepository: OrderFinishRepository,
    private val settingUseCases: SettingUseCases,
    private val saveOrderUseCase: SaveOrderUseCase,
    private val orderUseCases: OrderUseCases,
    private val setModeTrackingUseCase: SetModeTrackingUseCaseImpl
) : FinishOrderUseCase {
    /**
     * A promoCost of 0 or less takes the regular finish call; for example, 0 goes to finish and 50
     * goes to finishPromo.
     */
    override fun invoke(orderPrice: OrderPrice): Flow<ResultData<OrderFinishResponse>> = if (orderPrice.promoCost > 0) {
        orderFinishRepository
                .finishPromo(OrderFinishedPromoRequest(orderPrice))
                .onEach { finishedOrder(it) }
    } else {
        orderFinishRepository
                .finish(OrderFinishRequest(orderPrice))
                .onEach { finishedOrder(it) }
    }

    /**
     * Ignores every result that is not Success, so other emissions change nothing locally.
     */
    private suspend fun finishedOrder(resultData: ResultData<OrderFinishResponse>) {
        if (resultData is ResultData.Success) {
            // If no order is stored for the active id, only the balance entry is blanked and the
            // preference flags stay as they were.
            val order = orderUseCases.getOrderUseCase.invoke() ?: run {
                GlobalData.getInstance().putString(MyTaxiDriver.context.getString(R.string.balance_saved_sum), "")
                return
            }
            // The order is persisted as PAID before either branch changes the active-order state.
            order.type = Order.PAID
            saveOrderUseCase.invoke(order)
            if (!CommonPrefModel.HAS_CHAIN_ORDER) {
                settingUseCases.saveSettingUseCase.invoke(Setting(C.ACTIVE_ORDER_TYPE, ""))
                val sendMeJobSetting = settingUseCases.getSettingUseCase.invoke("SEND_ME_JOB")
                // A SEND_ME_JOB setting that is true gives tracking mode 2, while false or missing
                // gives 3.
                val currentModeTracking = if (sendMeJobSetting?.booleanValue() == true) 2 else 3
                setModeTrackingUseCase.invoke(currentModeTracking)
                CommonPrefModel.IS_BORDER_ORDER = false
            } else {
                // The chained order becomes the active one
                settingUseCases.saveSettingUseCase.invoke(Setting(C.ACTIVE_ORDER_TYPE, 1))
                setModeTrackingUseCase.invoke(1)
                CommonPrefModel.HAS_ACTIVE_ORDER = true
                CommonPrefModel.HAS_CHAIN_ORDER = false
                CommonPrefModel.ORDER_CHAIN_SWITCH = false
                CommonPrefModel.IS_BORDER_ORDER = false
                CommonPrefModel.ORDER_ARRIVED_TIME = 0
                // The chain id and start arrive time are copied before they are cleared, because
                // reversing these steps would lose them.
                CommonPrefModel.ACTIVE_ORDER_ID = CommonPrefModel.CHAIN_ORDER_ID
                CommonPrefModel.clear(CommonPrefModel::CHAIN_ORDER_ID)
                CommonPrefModel.ORDER_START_ARRIVE_TIME = CommonPrefModel.CHAIN_ORDER_START_ARRIVE_TIME
                CommonPrefModel.clear(CommonPrefModel::CHAIN_ORDER_START_ARRIVE_TIME)
                GlobalData.getInstance().putString(MyTaxiDriver.context.getString(R.string.balance_saved_sum), "")
                // Returning here skips the reset below, which would otherwise set HAS_ACTIVE_ORDER
                // back to false.
                return
            }
            CommonPrefModel.HAS_ACTIVE_ORDER = false
            CommonPrefModel.ACTIVE_ORDER_ID = 0L
            CommonPrefModel.ORDER_CHAIN_SWITCH = false
            GlobalData.getInstance().putString(MyTaxiDriver.context.getString(R.string.balance_saved_sum), "")
        }
    }
}
