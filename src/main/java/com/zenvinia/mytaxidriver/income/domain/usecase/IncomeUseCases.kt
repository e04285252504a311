/*
 * Bundles the three report use cases into one data class value.
 */
package com.zenvinia.mytaxidriver.income.domain.usecase

data class IncomeUseCases(
    val dailyIncomeUseCase: DailyIncomeUseCase,
    val dailyIntervalIncomeUseCase: DailyIntervalIncomeUseCase,
    val monthlyIncomeUseCase: MonthlyIncomeUseCase
)
