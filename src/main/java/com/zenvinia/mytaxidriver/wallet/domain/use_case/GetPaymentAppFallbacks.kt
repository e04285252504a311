/*
 * Passes the given driver id to WalletRepository.getPaymentAppFallbacks and returns the ResultData
 * list of fallbacks unchanged.
 */
package com.zenvinia.mytaxidriver.wallet.domain.use_case

import com.zenvinia.mytaxidriver.wallet.domain.repository.WalletRepository
import javax.inject.Inject

class GetPaymentAppFallbacks @Inject constructor(
   private val walletRepository: WalletRepository
) {
    suspend operator fun invoke(driverId: Long) = walletRepository.getPaymentAppFallbacks(driverId)
}
