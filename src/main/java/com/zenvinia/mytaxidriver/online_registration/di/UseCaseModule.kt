/*
 * Builds the four registration use cases by hand, each from the AuthRepository bound in
 * RepositoryModule. Because the module is installed in ViewModelComponent, these use cases can be
 * injected only into Hilt ViewModels and what they depend on.
 */
package com.zenvinia.mytaxidriver.online_registration.di

import com.zenvinia.mytaxidriver.online_registration.domain.repository.AuthRepository
import com.zenvinia.mytaxidriver.online_registration.domain.usecase.CreateDriverUseCase
import com.zenvinia.mytaxidriver.online_registration.domain.usecase.GetDriverStatusUseCase
import com.zenvinia.mytaxidriver.online_registration.domain.usecase.LoginUseCase
import com.zenvinia.mytaxidriver.online_registration.domain.usecase.OtpConfirmUseCase
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.Provides

@Module
@InstallIn(ViewModelComponent::class)
object UseCaseModule {

    /**
     * No scope annotation, so every injection site gets a fresh use case, while the AuthRepository
     * it wraps comes from the singleton component.
     */
    @Provides
    fun provideLoginUseCase(
        authRepository: AuthRepository
    ): LoginUseCase {
        return LoginUseCase(authRepository)
    }

    @Provides
    fun provideOtpConfirmUseCase(
        authRepository: AuthRepository
    ): OtpConfirmUseCase {
        return OtpConfirmUseCase(authRepository)
    }

    @Provides
    fun provideGetDriverStatusUseCase(
        authRepository: AuthRepository
    ): GetDriverStatusUseCase {
        return GetDriverStatusUseCase(authRepository)
    }

    @Provides
    fun provideCreateDriverUseCase(
        authRepository: AuthRepository
    ): CreateDriverUseCase {
        return CreateDriverUseCase(authRepository)
    }
}
