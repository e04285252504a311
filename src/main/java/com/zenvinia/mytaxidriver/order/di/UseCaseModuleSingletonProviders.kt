/*
 * Hilt module in the singleton component that builds order use cases by hand from repository
 * interfaces. provideOrderUseCases wraps a GetOrderUseCase fed by the order, tariff and
 * delivery-details repositories. provideSaveOrderDetailUseCase adapts the active-order
 * repository's save function into a SaveActiveOrderDetailUseCase.
 */
package com.zenvinia.mytaxidriver.order.di

import com.zenvinia.mytaxidriver.order.domain.repository.ActiveOrderRepository
import com.zenvinia.mytaxidriver.order.domain.repository.DeliveryDetailsOrderRepository
import com.zenvinia.mytaxidriver.order.domain.repository.OrderRepository
import com.zenvinia.mytaxidriver.order.domain.repository.TariffOrderRepository
import com.zenvinia.mytaxidriver.order.domain.usecase.GetOrderUseCase
import com.zenvinia.mytaxidriver.order.domain.usecase.OrderUseCases
import com.zenvinia.mytaxidriver.order.domain.usecase.SaveActiveOrderDetailUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object UseCaseModuleSingletonProviders {

    /**
     * There is no scope annotation, so Dagger calls this for each request of OrderUseCases, even
     * though the module is installed in the singleton component.
     */
    @Provides
    fun provideOrderUseCases(
        repository: OrderRepository,
        tariffOrderRepository: TariffOrderRepository,
        deliveryDetailsOrderRepository: DeliveryDetailsOrderRepository
    ): OrderUseCases {
        return OrderUseCases(
            getOrderUseCase = GetOrderUseCase(repository, tariffOrderRepository, deliveryDetailsOrderRepository)
        )
    }

    @Provides
    fun provideSaveOrderDetailUseCase(repository: ActiveOrderRepository): SaveActiveOrderDetailUseCase {
        // Passes a bound method reference, so the use case gets only the save function, tied to
        // this repository instance.
        return SaveActiveOrderDetailUseCase(repository::saveActiveOrderDetails)
    }
}
