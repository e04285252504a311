/*
 * Tells Hilt which concrete classes to inject wherever the PayMe repository and use case
 * interfaces are requested, so callers depend only on the interfaces.
 */
package com.zenvinia.mytaxidriver.payme.di

import com.zenvinia.mytaxidriver.payme.data.repository.PayMeRepositoryImpl
import com.zenvinia.mytaxidriver.payme.domain.repository.PayMeRepository
import com.zenvinia.mytaxidriver.payme.domain.usecase.PayMeUseCase
import com.zenvinia.mytaxidriver.payme.domain.usecase.PayMeUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface RepoModule {

    @Binds
    fun bindPayMeRepository(impl: PayMeRepositoryImpl): PayMeRepository

    @Binds
    fun bindPayMeUseCase(impl: PayMeUseCaseImpl): PayMeUseCase
}
