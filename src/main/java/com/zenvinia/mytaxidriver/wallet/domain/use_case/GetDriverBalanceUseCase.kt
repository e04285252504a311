/*
 * Calls WalletRepository.getDriverBalance and returns its ResultData<DriverBalanceResponse>
 * unchanged to the caller.
 */
package com.zenvinia.mytaxidriver.wallet.domain.use_case

import com.zenvinia.mytaxidriver.wallet.domain.repository.WalletRepository
import javax.inject.Inject

class GetDriverBalanceUseCase @Inject constructor(private val walletRepository: WalletRepository) {

     suspend operator fun invoke() = walletRepository.getDriverBalance()
}
