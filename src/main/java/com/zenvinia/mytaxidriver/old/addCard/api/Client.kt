package com.zenvinia.mytaxidriver.old.addCard.api

import android.os.Handler
import android.os.Looper
import com.zenvinia.mytaxidriver.wallet.util.PaymeConstants
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Paycom subscribe API at PaymeConstants.baseUrl (the host HOST_MODE selects unless a setting
 * names another), with the merchant id in the X-Auth header.
 */
object Client {
    val apiService: SubscribeApi
        get() = Retrofit.Builder()
            .baseUrl(PaymeConstants.baseUrl)
            .client(
                OkHttpClient.Builder().addInterceptor { chain ->
                    chain.proceed(
                        chain.request().newBuilder()
                            .header("X-Auth", Constants.Urls.Paycom.header).build()
                    )
                }.build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            // AddCardPresenter's callbacks touch the views: they run on the main thread.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(SubscribeApi::class.java)
}
