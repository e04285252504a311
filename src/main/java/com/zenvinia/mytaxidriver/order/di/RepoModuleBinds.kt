/*
 * Tells Hilt which implementation class to supply for each repository interface of the order,
 * accept, arriving, departure, track and main features, plus one use case. The module is installed
 * in SingletonComponent, so these bindings are visible to every component below it, including the
 * ViewModelComponent where the order use cases are bound. Each @Binds method is abstract and only
 * maps the interface to its implementation, and Dagger builds the implementation through that
 * class's own injectable constructor or binding. The bindings carry no scope, so whether an
 * instance is shared depends on any scope annotation on the implementation class.
 */
package com.zenvinia.mytaxidriver.order.di

import com.zenvinia.mytaxidriver.main.data.repository.JobStatusRepositoryImpl
import com.zenvinia.mytaxidriver.main.domain.repository.JobStatusRepository
import com.zenvinia.mytaxidriver.order.data.repository.ActiveOrderRepositoryImpl
import com.zenvinia.mytaxidriver.order.data.repository.ChainRepositoryImpl
import com.zenvinia.mytaxidriver.order.data.repository.DeliveryDetailsOrderRepositoryImpl
import com.zenvinia.mytaxidriver.order.data.repository.OrderFinishRepositoryImpl
import com.zenvinia.mytaxidriver.order.data.repository.OrderRepositoryImpl
import com.zenvinia.mytaxidriver.order.data.repository.TariffOrderRepositoryImpl
import com.zenvinia.mytaxidriver.order.domain.repository.ActiveOrderRepository
import com.zenvinia.mytaxidriver.order.domain.repository.ChainRepository
import com.zenvinia.mytaxidriver.order.domain.repository.DeliveryDetailsOrderRepository
import com.zenvinia.mytaxidriver.order.domain.repository.OrderFinishRepository
import com.zenvinia.mytaxidriver.order.domain.repository.OrderRepository
import com.zenvinia.mytaxidriver.order.domain.repository.TariffOrderRepository
import com.zenvinia.mytaxidriver.order.domain.usecase.UpdateOrderUseCase
import com.zenvinia.mytaxidriver.order_accept.data.repository.OrderAcceptRepositoryImpl
import com.zenvinia.mytaxidriver.order_accept.domain.repository.OrderAcceptRepository
import com.zenvinia.mytaxidriver.order_arriving.data.repository.ETARepositoryImpl
import com.zenvinia.mytaxidriver.order_arriving.data.repository.OrderArrivingRepositoryImpl
import com.zenvinia.mytaxidriver.order_arriving.data.repository.ReasonDelayRepositoryImpl
import com.zenvinia.mytaxidriver.order_arriving.domain.repository.ETARepository
import com.zenvinia.mytaxidriver.order_arriving.domain.repository.OrderArrivingRepository
import com.zenvinia.mytaxidriver.order_arriving.domain.repository.ReasonDelayRepository
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.impl.UpdateOrderUseCaseImpl
import com.zenvinia.mytaxidriver.order_departure.data.repository.OrderDepartureRepoImpl
import com.zenvinia.mytaxidriver.order_departure.domain.repository.OrderDepartureRepository
import com.zenvinia.mytaxidriver.track.data.repository.GeoZoneRepositoryImpl
import com.zenvinia.mytaxidriver.track.domain.repository.GeoZoneRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface RepoModuleBinds {
    @Binds
    fun bindChain(impl: ChainRepositoryImpl): ChainRepository

    @Binds
    fun bindActiveOrder(impl: ActiveOrderRepositoryImpl): ActiveOrderRepository

    @Binds
    fun bindJobStatus(impl: JobStatusRepositoryImpl): JobStatusRepository

    @Binds
    fun bindOrderAccept(impl: OrderAcceptRepositoryImpl): OrderAcceptRepository

    @Binds
    fun bindOrderDeparture(impl: OrderDepartureRepoImpl): OrderDepartureRepository

    @Binds
    fun bindDeliveryDetails(impl: DeliveryDetailsOrderRepositoryImpl): DeliveryDetailsOrderRepository

    @Binds
    fun bindOrder(impl: OrderRepositoryImpl): OrderRepository

    @Binds
    fun bindOrderFinish(impl: OrderFinishRepositoryImpl): OrderFinishRepository

    @Binds
    fun bindTariffOrder(impl: TariffOrderRepositoryImpl): TariffOrderRepository

    /**
     * This is the only use case bound at singleton level, so UpdateOrderUseCase can also be
     * injected into singleton-level classes. Its implementation comes from the order_arriving
     * package.
     */
    @Binds
    fun updateOrderUseCase(impl: UpdateOrderUseCaseImpl): UpdateOrderUseCase

    @Binds
    fun bindOrderArrived(impl: OrderArrivingRepositoryImpl): OrderArrivingRepository

    @Binds
    fun bindReasonDelay(impl: ReasonDelayRepositoryImpl): ReasonDelayRepository

    @Binds
    fun bindETA(impl: ETARepositoryImpl): ETARepository

    @Binds
    fun bindGeoZone(impl: GeoZoneRepositoryImpl): GeoZoneRepository

}
