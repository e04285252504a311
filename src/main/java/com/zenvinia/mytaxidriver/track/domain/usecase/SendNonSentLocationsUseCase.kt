/*
 * A no-argument suspend action that uploads locations not yet sent.
 */
package com.zenvinia.mytaxidriver.track.domain.usecase

interface SendNonSentLocationsUseCase : suspend () -> Unit
