/*
 * Saves one track location under a rolling id and keeps the last id used in a setting, so the ids
 * cycle from 1 up to a maximum. The maximum comes from the current tracking settings, or 5000 when
 * there are none. The location is saved first, then the counter is written, then an event reports
 * that the stored locations changed.
 */
package com.zenvinia.mytaxidriver.track.domain.usecase

import com.zenvinia.mytaxidriver.core.domain.usecase.GetSettingUseCase
import com.zenvinia.mytaxidriver.core.domain.usecase.SaveSettingUseCase
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.track.domain.repository.TrackRepository

import javax.inject.Inject

class SaveTrackLocationUseCaseImpl @Inject constructor(
    private val trackRepository: TrackRepository,
    private val saveSettingUseCase: SaveSettingUseCase,
    private val getSettingUseCase: GetSettingUseCase,
    private val currentTrackingSettingsUseCase: CurrentTrackingSettingsUseCase,
) : SaveTrackLocationUseCase {

    override suspend fun invoke(track: TrackLocation) {
        // A missing setting counts as id 0, so the first saved location gets id 1.
        val id = getSettingUseCase.invoke(C.TRACKING_INCREMENT_ID)?.longValue(0L) ?: 0L

        val currentSetting = currentTrackingSettingsUseCase()
        val maxRecords = if (currentSetting != null) currentSetting.maxRecords else 5000

        // Ids wrap around to 1 once the configured maximum is exceeded.
        val newId: Long = if (id + 1 > maxRecords!!) {
            // With maxRecords 5000, a stored id of 5000 gives 1 here, while 4999 gives 5000 below.
            1
        } else {
            id + 1
        }
        track.id = newId
        trackRepository.saveLocation(track)
        // The counter is written only after the location has been saved, so the next call
        // continues from this id.
        saveSettingUseCase(Setting(C.TRACKING_INCREMENT_ID, newId))
        sendEvent(Event.LocationChangedInDb)
    }
}
