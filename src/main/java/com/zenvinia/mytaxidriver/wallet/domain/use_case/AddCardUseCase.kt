/*
 * Forwards a card-token request to WalletRepository.createCard and returns its
 * ResultData<CreateCardResponse> unchanged, adding no checks or mapping of its own.
 */
package com.zenvinia.mytaxidriver.wallet.domain.use_case

import com.zenvinia.mytaxidriver.wallet.domain.model.CreateCardTokenRequest
import com.zenvinia.mytaxidriver.wallet.domain.repository.WalletRepository
import javax.inject.Inject

class AddCardUseCase @Inject constructor(
    private val walletRepository: WalletRepository
) {
    suspend operator fun invoke(createCardTokenRequest: CreateCardTokenRequest) =
        walletRepository.createCard(createCardTokenRequest)
}
