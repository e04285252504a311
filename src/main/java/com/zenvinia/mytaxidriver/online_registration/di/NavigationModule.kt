/*
 * Exposes the single class DriverAppNavigationImpl under two interfaces, DriverAppNavigator and
 * DriverAppNavigationDispatcher, in the singleton component.
 */
package com.zenvinia.mytaxidriver.online_registration.di

import com.zenvinia.mytaxidriver.online_registration.navigator.DriverAppNavigationDispatcher
import com.zenvinia.mytaxidriver.online_registration.navigator.DriverAppNavigationImpl
import com.zenvinia.mytaxidriver.online_registration.navigator.DriverAppNavigator
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface NavigationModule {

    @Binds
    fun bindNavigator(
        repository: DriverAppNavigationImpl
    ): DriverAppNavigator

    @Binds
    fun bindDispatcher(
        repository: DriverAppNavigationImpl
    ): DriverAppNavigationDispatcher
}
