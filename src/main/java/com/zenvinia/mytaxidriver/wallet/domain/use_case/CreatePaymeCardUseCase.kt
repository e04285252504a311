/*
 * Forwards a Payme card-creation request to PaymeRepository.createCard and returns the
 * ResultData<CreateCardPaymeResponse> as is, with no added logic.
 */
package com.zenvinia.mytaxidriver.wallet.domain.use_case

import com.zenvinia.mytaxidriver.wallet.domain.model.payme.CreateCardPaymeRequest
import com.zenvinia.mytaxidriver.wallet.domain.repository.PaymeRepository
import javax.inject.Inject

class CreatePaymeCardUseCase @Inject constructor(
    private val paymeRepository: PaymeRepository
) {
    suspend operator fun invoke(createCardPaymeRequest: CreateCardPaymeRequest) =
        paymeRepository.createCard(createCardPaymeRequest)

}
