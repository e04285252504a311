/*
 * Serves ApiService and LoggerApi proxies for the debug server, whose address comes from
 * CommonPrefModel.debugBaseUrl. Both are created from one Retrofit instance, so they share its
 * OkHttp client, Gson converter and coroutine call adapter.
 */
package com.zenvinia.mytaxidriver.old.data.provider.retrofit

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import uz.mytaxi.logger.api.LoggerApi

object ApiServiceDebugServerUrl : ApiServiceServerUrl {
    private val retrofit by lazyNotThreadSafe {
        // The preference is read when this block runs, and Retrofit rejects a base URL whose path
        // lacks a trailing slash, so the stored address must keep one.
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
