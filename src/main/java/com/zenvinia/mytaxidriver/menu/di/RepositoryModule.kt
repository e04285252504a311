/*
 * Makes Hilt supply MenuRepositoryImpl wherever MenuRepository is injected, anywhere in the app.
 */
package com.zenvinia.mytaxidriver.menu.di

import com.zenvinia.mytaxidriver.menu.data.repository.MenuRepositoryImpl
import com.zenvinia.mytaxidriver.menu.domain.repository.MenuRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface RepositoryModule {

    /**
     * No body is needed, because Hilt must be able to build MenuRepositoryImpl itself.
     */
    @Binds
    fun bindMenu(impl: MenuRepositoryImpl): MenuRepository
}
