/*
 * Registers PayMeApi in the singleton Hilt graph by letting Retrofit generate its implementation.
 */
package com.zenvinia.mytaxidriver.payme.di

import com.zenvinia.mytaxidriver.payme.data.remote.PayMeApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * Unscoped, so each injection runs create again.
     */
    @Provides
    fun providePayMeApi(retrofit: Retrofit): PayMeApi {
        return retrofit.create(PayMeApi::class.java)
    }
}
