// Stands in for MapLibre's annotation plugin (org.maplibre.gl:android-plugin-annotation-v9 3.0.2,
// which needs the SDK's native renderer that cannot load on the JVM): what a symbol is created with.
package org.maplibre.android.plugins.annotation

import org.maplibre.android.geometry.LatLng

class SymbolOptions {
    var latLng: LatLng? = null
        private set
    var iconImage: String? = null
        private set
    var iconSize: Float? = null
        private set

    fun withLatLng(latLng: LatLng): SymbolOptions = apply { this.latLng = latLng }

    fun withIconImage(iconImage: String): SymbolOptions = apply { this.iconImage = iconImage }

    fun withIconSize(iconSize: Float): SymbolOptions = apply { this.iconSize = iconSize }
}
