/*
 * Groups the support screen's use cases into one injectable holder.
 */
package com.zenvinia.mytaxidriver.support.domain.usecase

data class SupportUseCases(
    val getContactUseCase: GetContactUseCase
)
