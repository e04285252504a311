/*
 * Forwards a MoneyTransferConfirmRequest to MoneyTransferRepository.moneyTransferConfirm. It
 * returns the ResultData<ResponseBody> unchanged, so the caller gets the unparsed body.
 */
package com.zenvinia.mytaxidriver.wallet.domain.use_case

import com.zenvinia.mytaxidriver.wallet.domain.model.money_transfer.MoneyTransferConfirmRequest
import com.zenvinia.mytaxidriver.wallet.domain.repository.MoneyTransferRepository
import javax.inject.Inject

class MoneyTransferConfirmUseCase @Inject constructor(
    private val moneyTransferRepository: MoneyTransferRepository
) {
    suspend operator fun invoke(moneyTransferConfirmRequest: MoneyTransferConfirmRequest) = moneyTransferRepository.moneyTransferConfirm(moneyTransferConfirmRequest)

}
