/*
 * Passes the repository's geo-zone flow through unchanged, and on each Success writes the string
 * into the app's private file C.GEOJSON_NAME.
 */
package com.zenvinia.mytaxidriver.track.domain.usecase

import android.content.Context
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.track.domain.repository.GeoZoneRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class GetGeoZoneUseCaseImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val geoZoneRepository: GeoZoneRepository,
) : GetGeoZoneUseCase {

    override operator fun invoke(): Flow<ResultData<String>> {
        // onEach runs only while a collector collects, so nothing is written until the flow is
        // collected.
        return geoZoneRepository.getGeoZone().onEach {
            if (it is ResultData.Success) {
                // MODE_PRIVATE without MODE_APPEND truncates the file, so the latest Success
                // replaces the earlier content; an IOException here reaches the collector.
                context.openFileOutput(C.GEOJSON_NAME, Context.MODE_PRIVATE)
                    .use { os ->
                        os.write(it.t.toByteArray())
                    }
            }
        }
    }
}
