/*
 * A suspend function type that stores one TrackLocation; it can be supplied as a lambda.
 */
package com.zenvinia.mytaxidriver.track.domain.usecase

import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation

fun interface SaveTrackLocationUseCase : suspend (TrackLocation) -> Unit
