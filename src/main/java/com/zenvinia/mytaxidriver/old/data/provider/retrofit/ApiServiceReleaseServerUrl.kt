/*
 * Provides ApiService and LoggerApi proxies for a base address fixed in the code, so, unlike in
 * the debug objects, no preference can redirect it. One Retrofit instance using the
 * UnsafeOkHttpClient client backs both proxies.
 */
package com.zenvinia.mytaxidriver.old.data.provider.retrofit

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import uz.mytaxi.logger.api.LoggerApi

object ApiServiceReleaseServerUrl : ApiServiceServerUrl {
    private val retrofit by lazyNotThreadSafe {
        Retrofit.Builder()
            .baseUrl("https://api.ride-app.example/")
            .client(UnsafeOkHttpClient.unsafeOkHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    /**
     * Both proxies share this retrofit, so their requests pass through one interceptor chain.
     */
    private val apiService by lazyNotThreadSafe { retrofit.create(ApiService::class.java) }
    private val loggerService by lazyNotThreadSafe { retrofit.create(LoggerApi::class.java) }


    override fun provideApiService() = apiService

    fun provideLoggerApiService() = loggerService
}
