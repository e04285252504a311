/*
 * Provides GetTariffUseCase to ViewModels by wrapping the injected repository's getList method
 * reference in the functional interface, so each invocation of the use case calls getList anew.
 */
package com.zenvinia.mytaxidriver.tariff.di

import com.zenvinia.mytaxidriver.tariff.domain.repository.TariffRepository
import com.zenvinia.mytaxidriver.tariff.domain.usecase.GetTariffUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object UseCaseModule {

    @Provides
    fun provideGetTariffUseCase(
        repository: TariffRepository
    ): GetTariffUseCase {
        return GetTariffUseCase(repository::getList)
    }
}
