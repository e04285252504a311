// Stands in for MapLibre's Android SDK (org.maplibre.gl:android-sdk 11.8.8), whose native renderer
// (libmaplibre.so, Android ABIs only) cannot load on the JVM: the look of the location puck, kept as
// given to its builder.
package org.maplibre.android.location

import android.content.Context

class LocationComponentOptions private constructor(
    val elevation: Float,
    val accuracyAlpha: Float,
    val accuracyColor: Int,
    val foregroundDrawable: Int,
    val backgroundDrawable: Int
) {
    class Builder internal constructor() {
        private var elevation = 0f
        private var accuracyAlpha = 0f
        private var accuracyColor = 0
        private var foregroundDrawable = 0
        private var backgroundDrawable = 0

        fun elevation(elevation: Float): Builder = apply { this.elevation = elevation }

        fun accuracyAlpha(accuracyAlpha: Float): Builder = apply { this.accuracyAlpha = accuracyAlpha }

        fun accuracyColor(accuracyColor: Int): Builder = apply { this.accuracyColor = accuracyColor }

        fun foregroundDrawable(foregroundDrawable: Int): Builder = apply { this.foregroundDrawable = foregroundDrawable }

        fun backgroundDrawable(backgroundDrawable: Int): Builder = apply { this.backgroundDrawable = backgroundDrawable }

        fun build() =
            LocationComponentOptions(elevation, accuracyAlpha, accuracyColor, foregroundDrawable, backgroundDrawable)
    }

    companion object {
        @JvmStatic
        fun builder(context: Context) = Builder()
    }
}
