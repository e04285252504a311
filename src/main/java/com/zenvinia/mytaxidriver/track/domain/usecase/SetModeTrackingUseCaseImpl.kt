package com.zenvinia.mytaxidriver.track.domain.usecase

import com.zenvinia.mytaxidriver.core.domain.usecase.SaveSettingUseCase
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.GlobalData
import javax.inject.Inject

class SetModeTrackingUseCaseImpl @Inject constructor(
    private val saveSettingUseCase: SaveSettingUseCase,
) : SetModeTrackingUseCase {
    /**
     * Keeps the in-memory and persisted copies of the mode together, as TrackingViewModel does, and
     * tells the tracking service to reload its settings.
     */
    override suspend fun invoke(mode: Int) {
        GlobalData.getInstance().putInt(C.TRACKING_MODE, mode)
        saveSettingUseCase(Setting(C.TRACKING_MODE, mode))
        sendEvent(Event.TrackingModeChanged)
    }
}
