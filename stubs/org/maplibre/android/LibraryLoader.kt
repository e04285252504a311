// Stands in for MapLibre's Android SDK (org.maplibre.gl:android-sdk 11.8.8), whose native renderer
// (libmaplibre.so, Android ABIs only) cannot load on the JVM: there is no native library to load, so
// the loader handed in is never asked to load one.
package org.maplibre.android

abstract class LibraryLoader {
    abstract fun load(name: String?)

    companion object {
        @JvmStatic
        fun setLibraryLoader(libraryLoader: LibraryLoader) {
        }
    }
}
