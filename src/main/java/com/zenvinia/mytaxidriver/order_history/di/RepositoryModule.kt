package com.zenvinia.mytaxidriver.order_history.di

import com.zenvinia.mytaxidriver.order_history.data.repository.OrderHistoryRepositoryImpl
import com.zenvinia.mytaxidriver.order_history.domain.repository.OrderHistoryRepository
import dagger.Binds
import dagger.Module

@Module
interface RepositoryModule {
    /**
     * Injecting OrderHistoryRepository yields OrderHistoryRepositoryImpl. Dagger generates this
     * binding, so it needs no body.
     */
    @Binds
    fun bindOrderHistoryRepository(
        impl: OrderHistoryRepositoryImpl
    ): OrderHistoryRepository
}
