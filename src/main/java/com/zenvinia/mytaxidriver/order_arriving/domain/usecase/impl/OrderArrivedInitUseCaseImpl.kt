/*
 * Marks an order as arrived by recording the arrival time once and saving the active order type
 * setting.
 */
package com.zenvinia.mytaxidriver.order_arriving.domain.usecase.impl

import com.zenvinia.mytaxidriver.core.domain.usecase.SaveSettingUseCase
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.OrderArrivedInitUseCase
import javax.inject.Inject

internal class OrderArrivedInitUseCaseImpl @Inject constructor(
    private val settingUseCase: SaveSettingUseCase
) : OrderArrivedInitUseCase {

    override suspend fun invoke() {
        // -1 means no arrival time is stored yet; an existing time is kept, so repeated calls do
        // not move it forward.
        if (CommonPrefModel.ORDER_ARRIVED_TIME == -1L)
            CommonPrefModel.ORDER_ARRIVED_TIME = TimeUtil.currentTimeMillis()

        // Runs on every call, whether or not the time was already set.
        settingUseCase(Setting(C.ACTIVE_ORDER_TYPE, 1))
    }
}
