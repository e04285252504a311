/*
 * Builds the two chain use cases by handing each a bound reference to one ChainRepository method,
 * and the use case calls only that function. As an object module, its @Provides methods need no
 * module instance. They carry no scope, so each injection builds a new wrapper around the injected
 * repository.
 */
package com.zenvinia.mytaxidriver.order.di

import com.zenvinia.mytaxidriver.order.domain.repository.ChainRepository
import com.zenvinia.mytaxidriver.order.domain.usecase.ChainOrderStatusUseCase
import com.zenvinia.mytaxidriver.order.domain.usecase.GetChainAcceptanceStatusUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object UseCaseModuleProviders {
    @Provides
    fun provideChainOrderStatusUseCase(repository: ChainRepository): ChainOrderStatusUseCase =
        ChainOrderStatusUseCase(repository::chainOrderStatus)

    @Provides
    fun provideChainAcceptanceResponse(repository: ChainRepository): GetChainAcceptanceStatusUseCase =
        GetChainAcceptanceStatusUseCase(repository::getChainAcceptanceStatus)
}
