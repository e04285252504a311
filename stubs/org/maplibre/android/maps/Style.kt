// Stands in for MapLibre's Android SDK (org.maplibre.gl:android-sdk 11.8.8), whose native renderer
// (libmaplibre.so, Android ABIs only) cannot load on the JVM: a map style named by its URI, which is
// not fetched; it keeps the layers and images put in it by id.
package org.maplibre.android.maps

import android.graphics.drawable.Drawable
import org.maplibre.android.style.layers.Layer

class Style private constructor(val uri: String?) {
    internal val layers = HashMap<String, Layer>()
    internal val images = HashMap<String, Drawable>()

    fun getLayer(layerId: String): Layer? = layers[layerId]

    fun addImage(name: String, image: Drawable) {
        images[name] = image
    }

    class Builder {
        private var uri: String? = null

        fun fromUri(uri: String): Builder = apply { this.uri = uri }

        internal fun build() = Style(uri)
    }

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }
}
