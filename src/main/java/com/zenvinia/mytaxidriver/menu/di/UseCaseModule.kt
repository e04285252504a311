/*
 * Builds the MenuUseCases bundle for view models. Each of its three use cases wraps one
 * MenuRepository method, passed as a function reference, so each use case calls straight into the
 * injected repository.
 */
package com.zenvinia.mytaxidriver.menu.di

import com.zenvinia.mytaxidriver.menu.domain.repository.MenuRepository
import com.zenvinia.mytaxidriver.menu.domain.usecase.GetBalanceUseCase
import com.zenvinia.mytaxidriver.menu.domain.usecase.GetDriverUseCase
import com.zenvinia.mytaxidriver.menu.domain.usecase.GetNotificationsCountUseCase
import com.zenvinia.mytaxidriver.menu.domain.usecase.MenuUseCases
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object UseCaseModule {

    /**
     * This is unscoped, so every injection builds a new bundle, while all three use cases inside
     * it share the same repository argument.
     */
    @Provides
    fun provideMenuUseCases(repository: MenuRepository): MenuUseCases = MenuUseCases(
        getDriverUseCase = GetDriverUseCase(repository::getDriverInfo),
        getBalanceUseCase = GetBalanceUseCase(repository::getDriverBalance),
        getNotificationsCountUseCase = GetNotificationsCountUseCase(
            repository::getNotificationsCount
        ),
    )
}
