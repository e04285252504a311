/*
 * Binds SaveTariffUseCaseImpl as the SaveTariffUseCase that ViewModels receive; being in
 * ViewModelComponent, it is available to ViewModel injection but not to singleton-scoped classes.
 */
package com.zenvinia.mytaxidriver.tariff.di

import com.zenvinia.mytaxidriver.tariff.domain.usecase.SaveTariffUseCase
import com.zenvinia.mytaxidriver.tariff.domain.usecase.SaveTariffUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
interface TariffUseCase {

    @Binds
    fun bindSaveTariff(impl: SaveTariffUseCaseImpl) : SaveTariffUseCase
}
