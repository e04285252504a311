/*
 * A suspend action that takes one Int and returns nothing.
 */
package com.zenvinia.mytaxidriver.track.domain.usecase

interface SetModeTrackingUseCase : suspend (Int) -> Unit
