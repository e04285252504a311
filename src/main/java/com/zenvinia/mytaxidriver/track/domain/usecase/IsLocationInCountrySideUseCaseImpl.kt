/*
 * Decides whether a device location falls inside a GeoJSON multipolygon. It uses the caller's JSON
 * when one is given, and otherwise the app's stored GeoJSON file. The point is built longitude
 * first, as GeoJSON requires, and is checked with Turf's point-in-polygon test.
 */
package com.zenvinia.mytaxidriver.track.domain.usecase

import android.content.Context
import android.location.Location
import com.zenvinia.mytaxidriver.old.util.C
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import org.maplibre.geojson.MultiPolygon
import org.maplibre.geojson.Point
import org.maplibre.turf.TurfJoins

class IsLocationInCountrySideUseCaseImpl @Inject constructor(
    @ApplicationContext val context: Context,
) : IsLocationInCountrySideUseCase {

    override operator fun invoke(
        location: Location,
        multiPolygon: String?,
    ): Boolean {
        // A non-null string returns early, so the stored file is only opened when no polygon is
        // passed.
        multiPolygon?.let {
            val polygon = MultiPolygon.fromJson(multiPolygon)
            return TurfJoins.inside(
                Point.fromLngLat(
                    location.longitude, location.latitude
                ), polygon
            )
        }
        // No polygon given: read the stored GeoJSON file instead
        val polygon = context.openFileInput(C.GEOJSON_NAME).bufferedReader().useLines { lines ->
            lines.fold("") { some, text ->
                "$some\n$text"
            }.let {
                // The fold starts from an empty string and joins the lines as "\nline1\nline2", so
                // the text carries a leading newline.
                MultiPolygon.fromJson(it)
            }
        }
        return TurfJoins.inside(
            Point.fromLngLat(
                location.longitude, location.latitude
            ), polygon
        )
    }
}
