package com.zenvinia.mytaxidriver.track.domain.usecase

import com.zenvinia.mytaxidriver.core.domain.usecase.GetSettingUseCase
import com.zenvinia.mytaxidriver.old.util.C
import javax.inject.Inject

class GetModeTrackingUseCaseImpl @Inject constructor(
    private val getSettingUseCase: GetSettingUseCase,
) : GetModeTrackingUseCase {
    /**
     * A missing setting or a null integerValue result both yield 3.
     */
    override suspend fun invoke(): Int {
        // Falls back to mode 3 when no tracking mode setting is stored
        return getSettingUseCase(C.TRACKING_MODE)?.integerValue(null)
            ?: 3
    }
}
