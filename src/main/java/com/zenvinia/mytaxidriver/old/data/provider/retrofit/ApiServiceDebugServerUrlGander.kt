/*
 * Gives out ApiService and LoggerApi proxies bound to CommonPrefModel.debugBaseUrl. They are built
 * the same way as in ApiServiceDebugServerUrl, but this object holds its own Retrofit and client
 * instances.
 */
package com.zenvinia.mytaxidriver.old.data.provider.retrofit

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import uz.mytaxi.logger.api.LoggerApi

object ApiServiceDebugServerUrlGander : ApiServiceServerUrl {
    private val retrofit by lazyNotThreadSafe {
        // The client comes from the UnsafeOkHttpClient getter, which adds the Chucker interceptor
        // only when CommonPrefModel.switchGander is set at the moment that getter runs.
        Retrofit.Builder()
            .baseUrl(CommonPrefModel.debugBaseUrl)
            .client(UnsafeOkHttpClient.unsafeOkHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    private val apiService by lazyNotThreadSafe { retrofit.create(ApiService::class.java) }
    private val loggerService by lazyNotThreadSafe { retrofit.create(LoggerApi::class.java) }

    override fun provideApiService() = apiService

    fun provideLoggerApiService() = loggerService
}
