/*
 * Hilt binding that supplies SupportRepositoryImpl wherever SupportRepository is injected,
 * installed in the singleton component.
 */
package com.zenvinia.mytaxidriver.support.di

import com.zenvinia.mytaxidriver.support.data.repository.SupportRepositoryImpl
import com.zenvinia.mytaxidriver.support.domain.repository.SupportRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface RepositoryModule {

    @Binds
    fun bindSupport(impl: SupportRepositoryImpl): SupportRepository
}
