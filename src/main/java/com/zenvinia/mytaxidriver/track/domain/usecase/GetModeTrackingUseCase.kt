/*
 * Declares the tracking-mode lookup as a suspending function type that returns an Int.
 */
package com.zenvinia.mytaxidriver.track.domain.usecase

interface GetModeTrackingUseCase : suspend () -> Int
