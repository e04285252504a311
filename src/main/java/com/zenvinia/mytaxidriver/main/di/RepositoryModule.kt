/*
 * Maps each domain repository interface for location, driver rank and legal status to its
 * data-layer implementation, so injected callers see only the interface. Installing in the
 * singleton component makes these bindings injectable app-wide.
 */
package com.zenvinia.mytaxidriver.main.di

import com.zenvinia.mytaxidriver.main.data.repository.DriverRankRepositoryImpl
import com.zenvinia.mytaxidriver.main.data.repository.GetCurrentLocationRepositoryImpl
import com.zenvinia.mytaxidriver.main.data.repository.LegalStatusRepositoryImpl
import com.zenvinia.mytaxidriver.main.domain.repository.DriverRankRepository
import com.zenvinia.mytaxidriver.main.domain.repository.GetCurrentLocationRepository
import com.zenvinia.mytaxidriver.main.domain.repository.LegalStatusRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface RepositoryModule {
    /**
     * Dagger must be able to build the impl argument, and any scope comes from the impl class, not
     * from this method.
     */
    @Binds
    fun bindCurrentLocationRepository(
        impl: GetCurrentLocationRepositoryImpl,
    ): GetCurrentLocationRepository

    @Binds
    fun bindDriverRankRepository(
        impl: DriverRankRepositoryImpl,
    ): DriverRankRepository

    @Binds
    fun bindLegalStatusRepository(
        impl: LegalStatusRepositoryImpl,
    ): LegalStatusRepository
}
