/*
 * Hilt binding module in the singleton component that maps the status and save order use-case
 * interfaces to their implementations, so consumers can inject the interface types.
 */
package com.zenvinia.mytaxidriver.order.di

import com.zenvinia.mytaxidriver.order.domain.usecase.SaveOrderUseCase
import com.zenvinia.mytaxidriver.order.domain.usecase.StatusOrderUseCase
import com.zenvinia.mytaxidriver.order.domain.usecase.impl.StatusOrderUseCaseImpl
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.impl.SaveOrderUseCaseImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface UseCaseSingletonModuleProviders {

    /**
     * These bindings only resolve if Dagger can construct each implementation class itself.
     */
    @Binds
    fun statusOrderUseCase(impl: StatusOrderUseCaseImpl): StatusOrderUseCase

    @Binds
    fun saveOrderUseCase(impl: SaveOrderUseCaseImpl): SaveOrderUseCase
}
