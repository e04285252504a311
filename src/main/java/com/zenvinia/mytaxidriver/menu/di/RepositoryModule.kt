package com.zenvinia.mytaxidriver.menu.di

import com.zenvinia.mytaxidriver.menu.data.repository.MenuRepositoryImpl
import com.zenvinia.mytaxidriver.menu.domain.repository.MenuRepository
import dagger.Binds
import dagger.Module

/**
 * Any MenuRepository request resolves to MenuRepositoryImpl, which Dagger must construct itself.
 */
@Module
interface RepositoryModule {

    @Binds
    fun bindMenu(impl: MenuRepositoryImpl): MenuRepository
}
