/*
 * OkHttp interceptor that sends calls through Chucker only while CommonPrefModel.switchGander is
 * true, and otherwise passes the request on unchanged.
 */
package com.zenvinia.mytaxidriver.di.interceptor

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class ChuckerContainerInterceptor @Inject constructor(
    private val chuckerInterceptor: ChuckerInterceptor
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The flag is read on every request, so changing it takes effect without rebuilding the
        // client.
        return when (CommonPrefModel.switchGander) {
            true -> chuckerInterceptor.intercept(chain)
            else -> chain.proceed(chain.request())
        }
    }
}
