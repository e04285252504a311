package com.zenvinia.mytaxidriver.di.interceptor

import android.os.Build
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the client headers the legacy ApiService passed by hand on each call; Authorization stays
 * with each API method.
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("APP-LANGUAGE", CommonPrefModel.APP_LANGUAGE)
            .header("APP-VERSION", "6.2.1")
            .header("OS-VERSION", Build.VERSION.RELEASE)
            .header("System", "android")
            .build()
        return chain.proceed(request)
    }
}
