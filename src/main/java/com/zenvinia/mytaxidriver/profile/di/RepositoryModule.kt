/*
 * Tells Hilt, in the SingletonComponent, that any request for DriverInfoRepository is satisfied
 * with DriverInfoRepositoryImpl; the @Binds method is abstract and never called directly.
 */
package com.zenvinia.mytaxidriver.profile.di

import com.zenvinia.mytaxidriver.profile.data.repository.DriverInfoRepositoryImpl
import com.zenvinia.mytaxidriver.profile.domain.repository.DriverInfoRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface RepositoryModule {
    @Binds
    fun bindDriverInfoRepository(impl: DriverInfoRepositoryImpl): DriverInfoRepository
}
