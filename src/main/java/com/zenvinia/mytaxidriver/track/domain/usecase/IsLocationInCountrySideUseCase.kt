/*
 * A function type that tests whether a location lies inside an optional multipolygon string.
 */
package com.zenvinia.mytaxidriver.track.domain.usecase

import android.location.Location

interface IsLocationInCountrySideUseCase : (Location, String?) -> Boolean
