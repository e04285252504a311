/*
 * Tells Hilt which implementation to inject for each of the three wallet repository interfaces,
 * app-wide.
 */
package com.zenvinia.mytaxidriver.wallet.di

import com.zenvinia.mytaxidriver.wallet.data.repository.MoneyTransferRepositoryImpl
import com.zenvinia.mytaxidriver.wallet.data.repository.PaymeRepositoryImpl
import com.zenvinia.mytaxidriver.wallet.data.repository.WalletRepositoryImpl
import com.zenvinia.mytaxidriver.wallet.domain.repository.MoneyTransferRepository
import com.zenvinia.mytaxidriver.wallet.domain.repository.PaymeRepository
import com.zenvinia.mytaxidriver.wallet.domain.repository.WalletRepository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface RepositoryModule {
    @Binds
    fun bindWalletRepository(walletRepositoryImpl: WalletRepositoryImpl): WalletRepository

    @Binds
    fun bindPaymeRepository(paymeRepositoryImpl: PaymeRepositoryImpl): PaymeRepository

    /**
     * Each Impl type must itself be injectable, or Dagger fails the build with a missing-binding
     * error.
     */
    @Binds
    fun bindMoneyTransferRepository(
        moneyTransferRepositoryImpl: MoneyTransferRepositoryImpl
    ): MoneyTransferRepository
}
