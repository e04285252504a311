/*
 * OkHttp interceptor that rewrites each request's scheme, host and port to a target that can
 * change at runtime, starting from CommonPrefModel.baseUrl and replaced through setHost.
 */
package com.zenvinia.mytaxidriver.di.interceptor

import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class HostSelectionInterceptor : Interceptor {

    /**
     * Volatile so that a host set on one thread is seen by requests running on OkHttp's threads.
     */
    @Volatile
    private var host: HttpUrl = CommonPrefModel.baseUrl.toHttpUrl()

    /**
     * toHttpUrl throws on a malformed URL, which leaves the previous host in place.
     */
    fun setHost(url: String) {
        this.host = url.toHttpUrl()
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val newUrl = chain.request().url.newBuilder()
            .scheme(host.scheme)
            .host(host.host)
            .port(host.port)
            .build()

        val newRequest = chain.request().newBuilder()
            .url(newUrl)
            .build()

        return chain.proceed(newRequest)
    }
}
