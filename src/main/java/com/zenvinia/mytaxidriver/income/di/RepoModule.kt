/*
 * Tells Hilt, in the application-wide component, which implementation class to supply whenever the
 * balance or income repository interface is injected.
 */
package com.zenvinia.mytaxidriver.income.di

import com.zenvinia.mytaxidriver.income.data.repository.BalanceRepositoryImpl
import com.zenvinia.mytaxidriver.income.data.repository.IncomeRepositoryImpl
import com.zenvinia.mytaxidriver.income.domain.repository.BalanceRepository
import com.zenvinia.mytaxidriver.income.domain.repository.IncomeRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface RepoModule {

    @Binds
    fun bindBalanceRepo(impl: BalanceRepositoryImpl): BalanceRepository

    @Binds
    fun bindIncomeRepo(impl: IncomeRepositoryImpl): IncomeRepository
}
