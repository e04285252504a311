/*
 * Builds GetDriverInfoUseCase for ViewModel-component injection by passing it four function
 * references from the injected DriverInfoRepository rather than the repository itself.
 */
package com.zenvinia.mytaxidriver.profile.di

import com.zenvinia.mytaxidriver.profile.domain.repository.DriverInfoRepository
import com.zenvinia.mytaxidriver.profile.domain.usecase.GetDriverInfoUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object UseCaseModule {
    /**
     * Unscoped, so each injection gets a new use case instance.
     */
    @Provides
    fun provideDriverInfoUseCase(
        repository: DriverInfoRepository,
    ): GetDriverInfoUseCase =
        GetDriverInfoUseCase(
            repository::getMainProfile,
            repository::getPersonalInfo,
            repository::getCarInfo,
            repository::getTaxiParkInfo,
        )
}
