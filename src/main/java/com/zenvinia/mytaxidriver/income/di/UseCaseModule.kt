/*
 * Builds the income feature's use cases for ViewModels by wrapping single repository methods as
 * function references, so each use case holds only the function it calls. The IncomeUseCases
 * bundle builds its own three instances instead of reusing the individual providers below, so they
 * are distinct objects.
 */
package com.zenvinia.mytaxidriver.income.di

import com.zenvinia.mytaxidriver.income.domain.repository.BalanceRepository
import com.zenvinia.mytaxidriver.income.domain.repository.IncomeRepository
import com.zenvinia.mytaxidriver.income.domain.usecase.BalanceUseCase
import com.zenvinia.mytaxidriver.income.domain.usecase.DailyIncomeUseCase
import com.zenvinia.mytaxidriver.income.domain.usecase.DailyIntervalIncomeUseCase
import com.zenvinia.mytaxidriver.income.domain.usecase.IncomeUseCases
import com.zenvinia.mytaxidriver.income.domain.usecase.MonthlyIncomeUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object UseCaseModule {

    @Provides
    fun provideBalanceUseCase(repository: BalanceRepository): BalanceUseCase {
        // The bound reference captures this repository instance, and the use case calls getBalance
        // on it later.
        return BalanceUseCase(repository::getBalance)
    }

    @Provides
    fun provideIncomeUseCase(repository: IncomeRepository): IncomeUseCases {
        // Being unscoped, this runs on every injection, so each requester gets a fresh bundle.
        return IncomeUseCases(
            DailyIncomeUseCase(repository::daily),
            DailyIntervalIncomeUseCase(repository::dailyInterval),
            MonthlyIncomeUseCase(repository::monthLy)
        )
    }

    @Provides
    fun provideDailyUseCase(repository: IncomeRepository): DailyIncomeUseCase {
        return DailyIncomeUseCase(repository::daily)
    }

    @Provides
    fun provideDailyIntervalUseCase(repository: IncomeRepository): DailyIntervalIncomeUseCase {
        return DailyIntervalIncomeUseCase(repository::dailyInterval)
    }

    @Provides
    fun provideMonthlyUseCase(repository: IncomeRepository): MonthlyIncomeUseCase {
        return MonthlyIncomeUseCase(repository::monthLy)
    }
}
