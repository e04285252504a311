/*
 * Declares only an injected WalletRepository constructor parameter and no methods.
 */
package com.zenvinia.mytaxidriver.wallet.domain.use_case

import com.zenvinia.mytaxidriver.wallet.domain.repository.WalletRepository
import javax.inject.Inject

class CreateCardUseCase @Inject constructor(
    private val walletRepository: WalletRepository
)
