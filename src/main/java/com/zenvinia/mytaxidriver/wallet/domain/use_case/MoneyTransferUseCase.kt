/*
 * Forwards a MoneyTransferRequest to MoneyTransferRepository.moneyTransfer. It returns the
 * ResultData<MoneyTransferResponse> without validating the request or mapping the result.
 */
package com.zenvinia.mytaxidriver.wallet.domain.use_case

import com.zenvinia.mytaxidriver.wallet.domain.model.money_transfer.MoneyTransferRequest
import com.zenvinia.mytaxidriver.wallet.domain.repository.MoneyTransferRepository
import javax.inject.Inject

class MoneyTransferUseCase @Inject constructor(
   private val moneyTransferRepository: MoneyTransferRepository
) {
    suspend operator fun invoke(moneyTransferRequest: MoneyTransferRequest) = moneyTransferRepository.moneyTransfer(moneyTransferRequest)

}
