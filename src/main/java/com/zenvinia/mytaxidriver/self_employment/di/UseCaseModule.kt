/*
 * Builds CheckSelfEmploymentUseCase for ViewModel injection and passes it the repository bound in
 * RepositoryModule; the provider is unscoped, so each injection site gets a new use case around
 * that repository.
 */
package com.zenvinia.mytaxidriver.self_employment.di

import com.zenvinia.mytaxidriver.self_employment.domain.repository.CheckSelfEmploymentRepository
import com.zenvinia.mytaxidriver.self_employment.domain.usecase.CheckSelfEmploymentUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object UseCaseModule {

    @Provides
    fun provideCheckSelfEmploymentUseCase(
        checkSelfEmploymentRepository: CheckSelfEmploymentRepository
    ) = CheckSelfEmploymentUseCase(checkSelfEmploymentRepository)
}
