package com.zenvinia.mytaxidriver.tariff.di

import com.zenvinia.mytaxidriver.tariff.domain.usecase.SaveTariffUseCase
import com.zenvinia.mytaxidriver.tariff.domain.usecase.SaveTariffUseCaseImpl
import dagger.Binds
import dagger.Module

@Module
interface TariffUseCase {

    /**
     * Binds SaveTariffUseCase to SaveTariffUseCaseImpl, so its constructor dependencies get
     * injected.
     */
    @Binds
    fun bindSaveTariff(impl: SaveTariffUseCaseImpl) : SaveTariffUseCase
}
