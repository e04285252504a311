// Stands in for MapLibre's Android SDK (org.maplibre.gl:android-sdk 11.8.8), whose native renderer
// (libmaplibre.so, Android ABIs only) cannot load on the JVM: what a location component is activated
// with, kept as given to its builder.
package org.maplibre.android.location

import android.content.Context
import org.maplibre.android.maps.Style

class LocationComponentActivationOptions private constructor(
    val context: Context,
    val style: Style,
    val locationComponentOptions: LocationComponentOptions?
) {
    class Builder internal constructor(private val context: Context, private val style: Style) {
        private var options: LocationComponentOptions? = null

        fun locationComponentOptions(options: LocationComponentOptions): Builder = apply { this.options = options }

        fun build() = LocationComponentActivationOptions(context, style, options)
    }

    companion object {
        @JvmStatic
        fun builder(context: Context, style: Style) = Builder(context, style)
    }
}
