/*
 * Builds GetDriverCardsUseCase by hand from the WalletRepository that RepositoryModule binds.
 */
package com.zenvinia.mytaxidriver.wallet.di

import com.zenvinia.mytaxidriver.wallet.domain.repository.WalletRepository
import com.zenvinia.mytaxidriver.wallet.domain.use_case.GetDriverCardsUseCase

import dagger.Provides
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object UseCaseModule {

    /**
     * Unscoped, so every injection site receives a fresh use case instance.
     */
    @Provides
    fun provideGetDriverCardUseCase(walletRepository: WalletRepository): GetDriverCardsUseCase =
        GetDriverCardsUseCase(walletRepository)
}
