/*
 * Binds each order-flow use case interface for the accept, arriving, departure, finish and rating
 * steps to its implementation. Installed in ViewModelComponent, these bindings can be injected
 * only into ViewModels and other classes in that component, not into singletons or services. The
 * use cases can still depend on repositories bound in SingletonComponent, because
 * ViewModelComponent sits below it. When an implementation has no scope annotation, each injection
 * point receives a new instance.
 */
package com.zenvinia.mytaxidriver.order.di

import com.zenvinia.mytaxidriver.order.domain.usecase.FinishOrderUseCase
import com.zenvinia.mytaxidriver.order.domain.usecase.FinishOrderUseCaseImpl
import com.zenvinia.mytaxidriver.order.domain.usecase.RateOrderUseCase
import com.zenvinia.mytaxidriver.order.domain.usecase.impl.RateOrderUseCaseImpl
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.AcceptOrderUseCase
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.ActiveOrderUseCase
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.CountDownUseCase
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.InitOrderUseCase
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.MissOrderUseCase
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.PushConfirmUseCase
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.impl.AcceptOrderUseCaseImpl
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.impl.ActiveOrderUseCaseImpl
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.impl.CountDownUseCaseImpl
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.impl.InitOrderUseCaseImpl
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.impl.MissOrderUseCaseImpl
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.impl.PushConfirmUseCaseImpl
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.ArrivedOrderUseCase
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.ETAUseCase
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.GetReasonDelayUseCase
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.OrderArrivedInitUseCase
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.OrderCancelUseCase
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.SendReasonDelayUseCase
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.impl.ETAUseCaseImpl
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.impl.GetReasonDelayUseCaseImpl
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.impl.OrderArrivedInitUseCaseImpl
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.impl.OrderArrivingUseCaseImpl
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.impl.OrderCancelUseCaseImpl
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.impl.SendReasonDelayUseCaseImpl
import com.zenvinia.mytaxidriver.order_departure.domain.usecase.ClientOnBoardUseCase
import com.zenvinia.mytaxidriver.order_departure.domain.usecase.impl.ClientOnBoardUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
internal interface UseCaseModuleBinds {
    /**
     * The push confirm, miss, countdown, active, accept and init bindings all resolve to
     * implementations in the order_accept package.
     */
    @Binds
    fun bindPushConfirmUseCase(impl: PushConfirmUseCaseImpl): PushConfirmUseCase

    @Binds
    fun bindMissOrderUseCase(impl: MissOrderUseCaseImpl): MissOrderUseCase

    @Binds
    fun countDownUseCase(impl: CountDownUseCaseImpl): CountDownUseCase

    @Binds
    fun bindActiveOrderUseCase(impl: ActiveOrderUseCaseImpl): ActiveOrderUseCase

    @Binds
    fun bindsAcceptOrderUseCase(impl: AcceptOrderUseCaseImpl): AcceptOrderUseCase

    /**
     * The implementation class is OrderArrivingUseCaseImpl, but injectors see it only as
     * ArrivedOrderUseCase.
     */
    @Binds
    fun bindsOrderArriveUseCase(impl: OrderArrivingUseCaseImpl): ArrivedOrderUseCase

    @Binds
    fun bindsFinishOrderUseCase(impl: FinishOrderUseCaseImpl): FinishOrderUseCase

    @Binds
    fun bindsETAUseCase(impl: ETAUseCaseImpl): ETAUseCase

    @Binds
    fun bindsOrderCancelUseCase(impl: OrderCancelUseCaseImpl): OrderCancelUseCase

    @Binds
    fun bindsClientOnBoardUseCase(impl: ClientOnBoardUseCaseImpl): ClientOnBoardUseCase

    @Binds
    fun bindsRateOrderUseCase(impl: RateOrderUseCaseImpl): RateOrderUseCase

    @Binds
    fun arrivedOrderUseCase(impl: OrderArrivedInitUseCaseImpl): OrderArrivedInitUseCase

    @Binds
    fun initOrderUseCase(impl: InitOrderUseCaseImpl): InitOrderUseCase

    @Binds
    fun bindsSendReasonDelayUseCase(impl: SendReasonDelayUseCaseImpl): SendReasonDelayUseCase

    @Binds
    fun bindsGetReasonDelayUseCase(impl: GetReasonDelayUseCaseImpl): GetReasonDelayUseCase
}
