/*
 * Bundles the three menu use cases into one value so they are passed together.
 */
package com.zenvinia.mytaxidriver.menu.domain.usecase

data class MenuUseCases(
    val getDriverUseCase: GetDriverUseCase,
    val getBalanceUseCase: GetBalanceUseCase,
    val getNotificationsCountUseCase: GetNotificationsCountUseCase
)
