/*
 * Calls WalletRepository.deleteCard with no arguments and returns its
 * ResultData<DeleteCardResponse> unchanged.
 */
package com.zenvinia.mytaxidriver.wallet.domain.use_case

import com.zenvinia.mytaxidriver.wallet.domain.repository.WalletRepository
import javax.inject.Inject

class DeleteCardUseCase @Inject constructor(
    private val walletRepository: WalletRepository
) {
    suspend operator fun invoke() = walletRepository.deleteCard()
}
