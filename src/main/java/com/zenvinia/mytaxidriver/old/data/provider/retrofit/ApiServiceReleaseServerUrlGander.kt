/*
 * Mirrors ApiServiceReleaseServerUrl with its own Retrofit and OkHttp client for the same fixed
 * address. It exposes ApiService through the ApiServiceServerUrl contract and LoggerApi through an
 * extra method.
 */
package com.zenvinia.mytaxidriver.old.data.provider.retrofit

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import uz.mytaxi.logger.api.LoggerApi

object ApiServiceReleaseServerUrlGander : ApiServiceServerUrl {
    private val retrofit by lazyNotThreadSafe {
        // Whether Chucker records this traffic depends on CommonPrefModel.switchGander at the
        // moment the UnsafeOkHttpClient getter runs, not on anything in this object.
        Retrofit.Builder()
            .baseUrl("https://api.ride-app.example/")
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
