// Stands in for MapLibre's Android SDK (org.maplibre.gl:android-sdk 11.8.8), whose native renderer
// (libmaplibre.so, Android ABIs only) cannot load on the JVM: the stand-in fetches no styles or tiles,
// so the client handed in goes unused.
package org.maplibre.android.module.http

import okhttp3.Call

object HttpRequestUtil {
    @JvmStatic
    fun setOkHttpClient(client: Call.Factory?) {
    }
}
