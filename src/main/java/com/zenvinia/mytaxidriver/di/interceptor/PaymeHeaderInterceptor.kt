package com.zenvinia.mytaxidriver.di.interceptor

import com.zenvinia.mytaxidriver.old.addCard.api.Constants
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Payme's card API identifies the merchant by the X-Auth header, chosen by HOST_MODE like the URL.
 */
class PaymeHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("X-Auth", Constants.Urls.Paycom.header)
            .build()
        return chain.proceed(request)
    }
}
