/*
 * Hilt module that supplies PriorityRepositoryImpl wherever PriorityRepository is requested,
 * installed in the application-wide singleton component.
 */
package com.zenvinia.mytaxidriver.priority.di

import com.zenvinia.mytaxidriver.priority.data.repository.PriorityRepositoryImpl
import com.zenvinia.mytaxidriver.priority.domain.repository.PriorityRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface RepositoryModule {

    /**
     * Abstract binding only, so Hilt must be able to construct PriorityRepositoryImpl itself.
     */
    @Binds
    fun bindPriorityRepository(
        impl: PriorityRepositoryImpl,
    ): PriorityRepository
}
