/*
 * Supplies an ApiService proxy aimed at CommonPrefModel.SECONDARY_BASE_URL through its own
 * Retrofit instance and, unlike the debug and release objects, offers no LoggerApi.
 */
package com.zenvinia.mytaxidriver.old.data.provider.retrofit

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiServiceOrdersServerUrl : ApiServiceServerUrl {
    private val retrofit by lazyNotThreadSafe {
        Retrofit.Builder()
            .baseUrl(CommonPrefModel.SECONDARY_BASE_URL)
            .client(UnsafeOkHttpClient.unsafeOkHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    /**
     * Retrofit.create returns a proxy that turns each interface method into an HTTP call against
     * the secondary base URL.
     */
    private val apiService by lazyNotThreadSafe { retrofit.create(ApiService::class.java) }

    override fun provideApiService() = apiService
}
