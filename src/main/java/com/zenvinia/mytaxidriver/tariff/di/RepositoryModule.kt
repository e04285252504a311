/*
 * Tells Hilt to supply TariffRepositoryImpl wherever TariffRepository is injected; installed in
 * SingletonComponent, the binding is visible across the whole app.
 */
package com.zenvinia.mytaxidriver.tariff.di

import com.zenvinia.mytaxidriver.tariff.data.repository.TariffRepositoryImpl
import com.zenvinia.mytaxidriver.tariff.domain.repository.TariffRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface RepositoryModule {

    @Binds
    fun bindTariff(impl: TariffRepositoryImpl): TariffRepository
}
