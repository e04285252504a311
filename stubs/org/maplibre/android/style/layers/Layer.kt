// Stands in for MapLibre's Android SDK (org.maplibre.gl:android-sdk 11.8.8), whose native renderer
// (libmaplibre.so, Android ABIs only) cannot load on the JVM: a style layer, keeping the property
// values set on it by name.
package org.maplibre.android.style.layers

abstract class Layer(val id: String) {
    internal val properties = HashMap<String, Any?>()

    fun setProperties(vararg values: PropertyValue<*>) {
        values.forEach { properties[it.name] = it.value }
    }
}

open class PropertyValue<T>(@JvmField val name: String, @JvmField val value: T)

object Property {
    const val VISIBLE = "visible"
    const val NONE = "none"
}
