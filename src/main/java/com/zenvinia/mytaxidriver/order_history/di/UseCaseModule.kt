/*
 * Provides, in the ViewModel component, an OrderHistoryUseCases bundle whose list and details use
 * cases share the injected repository. The method is unscoped, so each injection builds new use
 * case objects around that repository.
 */
package com.zenvinia.mytaxidriver.order_history.di

import com.zenvinia.mytaxidriver.order_history.domain.repository.OrderHistoryRepository
import com.zenvinia.mytaxidriver.order_history.domain.use_case.GetOrderHistoriesUseCase
import com.zenvinia.mytaxidriver.order_history.domain.use_case.GetOrderHistoryDetailsUseCase
import com.zenvinia.mytaxidriver.order_history.domain.use_case.OrderHistoryUseCases
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object UseCaseModule {
    @Provides
    fun provideOrderHistoryUseCase(repository: OrderHistoryRepository): OrderHistoryUseCases {
        return OrderHistoryUseCases(
            getOrderHistoriesUseCase = GetOrderHistoriesUseCase(repository),
            getOrderHistoryDetailsUseCase = GetOrderHistoryDetailsUseCase(repository),
        )
    }
}
