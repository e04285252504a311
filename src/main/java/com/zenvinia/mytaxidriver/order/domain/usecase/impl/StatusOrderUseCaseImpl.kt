/*
 * Works out the numeric driver status from two stored settings. A known active order type takes
 * priority, and SEND_ME_JOB only decides between free and busy.
 */
package com.zenvinia.mytaxidriver.order.domain.usecase.impl

import com.zenvinia.mytaxidriver.core.domain.usecase.GetSettingUseCase
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.order.domain.usecase.StatusOrderUseCase
import javax.inject.Inject

class StatusOrderUseCaseImpl @Inject constructor(
    private val getSettingUseCase: GetSettingUseCase
) : StatusOrderUseCase {
    /**
     * -1 busy, 0 free (SEND_ME_JOB); an active order type gives 1 (arriving), 5 (arrived),
     * 6 (on board/driving), 7 (finishing).
     */
    override suspend fun invoke(): Int {
        var statusId = -1
        if (getSettingUseCase("SEND_ME_JOB")?.booleanValue() == true) statusId = 0
        // The order type wins over statusId. A missing setting or an unlisted type falls back, for
        // example SEND_ME_JOB true with type 9 gives 0.
        return when (getSettingUseCase(C.ACTIVE_ORDER_TYPE)?.integerValue(-1)) {
            1 -> 1
            2 -> 5
            3, 12 -> 6
            4 -> 7
            else -> statusId
        }
    }
}
