/*
 * Maps each feature's navigation interface to its implementation class in Hilt's singleton
 * component. @Binds methods in an interface module are abstract and have no body: Hilt just
 * redirects every request for the interface type to the implementation. That implementation must
 * itself be constructible by Hilt, through an @Inject constructor or a binding of its own. The
 * bindings carry no scope annotation, so whether callers share one instance depends on each Impl's
 * own scope. Binding the same interface twice is a duplicate-binding error when the graph is
 * built.
 */
package com.zenvinia.mytaxidriver.di

import com.zenvinia.mytaxidriver.diagnostics.presentation.navigation.DiagnosticsDirection
import com.zenvinia.mytaxidriver.diagnostics.presentation.navigation.impl.DiagnosticsDirectionImpl
import com.zenvinia.mytaxidriver.income.presentation.util.direction.IncomeDirection
import com.zenvinia.mytaxidriver.income.presentation.util.direction.impl.IncomeDirectionImpl
import com.zenvinia.mytaxidriver.main.presentation.navigation.MainDirection
import com.zenvinia.mytaxidriver.main.presentation.navigation.impl.MainDirectionImpl
import com.zenvinia.mytaxidriver.main.presentation.tabs.kazan.navigation.KazanNavigation
import com.zenvinia.mytaxidriver.main.presentation.tabs.kazan.navigation.impl.KazanNavigationImpl
import com.zenvinia.mytaxidriver.menu.direction.MenuDirection
import com.zenvinia.mytaxidriver.menu.direction.impl.MenuDirectionImpl
import com.zenvinia.mytaxidriver.notification.presentation.util.direction.NotificationDirection
import com.zenvinia.mytaxidriver.notification.presentation.util.direction.impl.NotificationDirectionImpl
import com.zenvinia.mytaxidriver.order.presentation.util.direction.OrderDirection
import com.zenvinia.mytaxidriver.order.presentation.util.direction.impl.OrderDirectionImpl
import com.zenvinia.mytaxidriver.order_history.utils.navigation.OrderHistoryDirection
import com.zenvinia.mytaxidriver.order_history.utils.navigation.impl.OrderHistoryDirectionImpl
import com.zenvinia.mytaxidriver.priority.navigation.PriorityDirection
import com.zenvinia.mytaxidriver.priority.navigation.impl.PriorityDirectionImpl
import com.zenvinia.mytaxidriver.profile.presentation.navigation.DriverInfoDirection
import com.zenvinia.mytaxidriver.profile.presentation.navigation.impl.DriverInfoDirectionImpl
import com.zenvinia.mytaxidriver.self_employment.presentation.direction.SelfEmploymentDirection
import com.zenvinia.mytaxidriver.self_employment.presentation.direction.impl.SelfEmploymentDirectionImpl
import com.zenvinia.mytaxidriver.story.direction.StoryDirection
import com.zenvinia.mytaxidriver.story.direction.impl.StoryDirectionImpl
import com.zenvinia.mytaxidriver.support.presentation.util.direction.SupportDirection
import com.zenvinia.mytaxidriver.support.presentation.util.direction.impl.SupportDirectionImpl
import com.zenvinia.mytaxidriver.tariff.presentation.util.direction.TariffDirection
import com.zenvinia.mytaxidriver.tariff.presentation.util.direction.impl.TariffDirectionImpl
import com.zenvinia.mytaxidriver.wallet.presentation.direction.WalletDirection
import com.zenvinia.mytaxidriver.wallet.presentation.direction.impl.WalletDirectionImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface NavigationDirectionModule {

    /**
     * The parameter type must be a subtype of the return type, and Hilt checks this when it
     * generates the graph. The method is never called at runtime.
     */
    @Binds
    fun bindMain(impl: MainDirectionImpl): MainDirection

    @Binds
    fun bindOrderHistory(impl: OrderHistoryDirectionImpl): OrderHistoryDirection

    @Binds
    fun bindStoryDirection(impl: StoryDirectionImpl): StoryDirection

    @Binds
    fun bindNotification(impl: NotificationDirectionImpl): NotificationDirection

    @Binds
    fun bindSupport(impl: SupportDirectionImpl): SupportDirection

    @Binds
    fun bindDiagnostics(impl: DiagnosticsDirectionImpl): DiagnosticsDirection

    @Binds
    fun bindDriverInfo(impl: DriverInfoDirectionImpl): DriverInfoDirection

    @Binds
    fun bindTariff(impl: TariffDirectionImpl): TariffDirection

    @Binds
    fun bindWalletDirection(impl: WalletDirectionImpl): WalletDirection

    @Binds
    fun bindIncome(impl: IncomeDirectionImpl): IncomeDirection

    @Binds
    fun bindMenu(impl: MenuDirectionImpl): MenuDirection

    /**
     * KazanNavigation does not follow the *Direction naming used by the other bindings, but it is
     * bound in exactly the same way.
     */
    @Binds
    fun bindKazanDirection(impl: KazanNavigationImpl): KazanNavigation

    @Binds
    fun bindPriorityDirection(impl: PriorityDirectionImpl): PriorityDirection

    @Binds
    fun bindOrder(impl: OrderDirectionImpl): OrderDirection

    @Binds
    fun bindSelfEmploymentDirection(impl: SelfEmploymentDirectionImpl): SelfEmploymentDirection

}
