// Stands in for MapLibre's annotation plugin (org.maplibre.gl:android-plugin-annotation-v9 3.0.2,
// which needs the SDK's native renderer that cannot load on the JVM): keeps the symbols it creates
// and updates by id; none is drawn.
package org.maplibre.android.plugins.annotation

import androidx.collection.LongSparseArray
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style

class SymbolManager(mapView: MapView, map: MapLibreMap, style: Style) {
    val annotations = LongSparseArray<Symbol>()
    var iconAllowOverlap: Boolean? = null
    private var nextId = 0L

    fun create(options: SymbolOptions): Symbol = Symbol(nextId++, options).also { annotations.put(it.id, it) }

    fun update(symbol: Symbol) {
        annotations.put(symbol.id, symbol)
    }
}
