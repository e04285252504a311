package com.zenvinia.mytaxidriver.old.addCard.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Paycom subscribe API for the test or production host that HOST_MODE selects, with the merchant
 * id in the X-Auth header.
 */
object Client {
    val apiService: SubscribeApi
        get() = Retrofit.Builder()
            .baseUrl(Constants.Urls.Paycom.url)
            .client(
                OkHttpClient.Builder().addInterceptor { chain ->
                    chain.proceed(
                        chain.request().newBuilder()
                            .header("X-Auth", Constants.Urls.Paycom.header).build()
                    )
                }.build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(SubscribeApi::class.java)
}
