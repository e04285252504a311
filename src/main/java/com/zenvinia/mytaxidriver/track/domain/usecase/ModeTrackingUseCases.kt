/*
 * Groups the set and get mode-tracking use cases so they are injected as one dependency.
 */
package com.zenvinia.mytaxidriver.track.domain.usecase

import javax.inject.Inject

data class ModeTrackingUseCases @Inject constructor(
    val setModeTrackingUseCase: SetModeTrackingUseCase,
    val getModeTrackingUseCase: GetModeTrackingUseCase
)
