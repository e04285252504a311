/*
 * Routes both Navigator and NavigationDispatcher to NavigationImpl. Neither binding is scoped, so
 * the two share one instance only if NavigationImpl is scoped itself.
 */
package com.zenvinia.mytaxidriver.di

import com.zenvinia.mytaxidriver.core.util.navigator.NavigationDispatcher
import com.zenvinia.mytaxidriver.core.util.navigator.NavigationImpl
import com.zenvinia.mytaxidriver.core.util.navigator.Navigator
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface NavigationModule {

    @Binds
    fun bindNavigator(impl: NavigationImpl): Navigator

    @Binds
    fun bindDispatcher(impl: NavigationImpl): NavigationDispatcher
}
