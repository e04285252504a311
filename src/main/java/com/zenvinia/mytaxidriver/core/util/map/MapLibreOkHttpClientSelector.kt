package com.zenvinia.mytaxidriver.core.util.map

import okhttp3.OkHttpClient
import org.maplibre.android.module.http.HttpRequestUtil

/**
 * Gives MapLibre the OkHttp client it loads styles and tiles with.
 */
object MapLibreOkHttpClientSelector {
    fun selectClient() {
        HttpRequestUtil.setOkHttpClient(OkHttpClient.Builder().build())
    }
}
