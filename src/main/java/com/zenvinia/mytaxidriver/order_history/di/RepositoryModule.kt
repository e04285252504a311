/*
 * Hilt binds OrderHistoryRepository to OrderHistoryRepositoryImpl in the singleton component, so
 * any injection point asking for the interface, such as the use case provider, receives the
 * implementation.
 */
package com.zenvinia.mytaxidriver.order_history.di

import com.zenvinia.mytaxidriver.order_history.data.repository.OrderHistoryRepositoryImpl
import com.zenvinia.mytaxidriver.order_history.domain.repository.OrderHistoryRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface RepositoryModule {
    @Binds
    fun bindOrderHistoryRepository(
        impl: OrderHistoryRepositoryImpl
    ): OrderHistoryRepository
}
