/*
 * Suspending function type that yields the tracking setting for the current mode, or null.
 */
package com.zenvinia.mytaxidriver.track.domain.usecase

import com.zenvinia.mytaxidriver.old.api.json.TrackingSetting

interface CurrentTrackingSettingsUseCase : suspend () -> TrackingSetting?
