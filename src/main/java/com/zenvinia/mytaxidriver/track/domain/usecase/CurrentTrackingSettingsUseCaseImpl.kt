/*
 * Reads the stored TRACKING_SETTINGS value, parses it as TrackingSettings JSON and picks the entry
 * keyed by the current tracking mode.
 */
package com.zenvinia.mytaxidriver.track.domain.usecase

import com.zenvinia.mytaxidriver.core.domain.usecase.GetSettingUseCase
import com.zenvinia.mytaxidriver.old.api.json.Json
import com.zenvinia.mytaxidriver.old.api.json.TrackingSetting
import com.zenvinia.mytaxidriver.old.api.json.TrackingSettings
import javax.inject.Inject

class CurrentTrackingSettingsUseCaseImpl @Inject constructor(
    private val getSettingUseCase: GetSettingUseCase,
    private val modeTrackingUseCase: GetModeTrackingUseCase,
) : CurrentTrackingSettingsUseCase {

    override suspend operator fun invoke(): TrackingSetting? {
        val setting = getSettingUseCase.invoke("TRACKING_SETTINGS")
        // Any exception thrown while parsing, and a result of the wrong type, both become null.
        val settings = try {
            Json.getFromJson(setting?.value, TrackingSettings::class.java) as? TrackingSettings
        } catch (e: Exception) {
            null
        }
        // This gives null when the setting is missing or cannot be parsed.
        return settings?.get(modeTrackingUseCase.invoke())
    }
}
