/*
 * Promotes the pending chain order to the active order. It persists the active-order-type setting
 * and the tracking mode. It then rewrites the shared CommonPrefModel flags, so that the chain
 * order's id and start-arrive time become the active ones and the chain slots are cleared.
 */
package com.zenvinia.mytaxidriver.order.domain.usecase

import com.zenvinia.mytaxidriver.core.domain.usecase.SaveSettingUseCase
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.old.presentation.extensions.clear
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.track.domain.usecase.SetModeTrackingUseCaseImpl

import javax.inject.Inject

class ActivateChainOrderUseCase @Inject constructor(
    private val saveSettingUseCase: SaveSettingUseCase,
    private val setModeTrackingUseCase: SetModeTrackingUseCaseImpl
){

    /**
     * The two suspending calls finish before any preference changes, so an exception from either
     * leaves every preference untouched.
     */
    suspend operator fun invoke() {
        saveSettingUseCase.invoke(Setting(C.ACTIVE_ORDER_TYPE, 1))
        setModeTrackingUseCase.invoke(1)

        CommonPrefModel.HAS_ACTIVE_ORDER = true
        CommonPrefModel.HAS_CHAIN_ORDER = false
        CommonPrefModel.ORDER_CHAIN_SWITCH = false
        CommonPrefModel.IS_BORDER_ORDER = false
        CommonPrefModel.ORDER_ARRIVED_TIME = 0
        // Copy before clearing: swapping these two lines, or the pair below, would move a cleared
        // value into the active slot.
        CommonPrefModel.ACTIVE_ORDER_ID = CommonPrefModel.CHAIN_ORDER_ID
        CommonPrefModel.clear(CommonPrefModel::CHAIN_ORDER_ID)
        CommonPrefModel.ORDER_START_ARRIVE_TIME = CommonPrefModel.CHAIN_ORDER_START_ARRIVE_TIME
        CommonPrefModel.clear(CommonPrefModel::CHAIN_ORDER_START_ARRIVE_TIME)
    }
}
