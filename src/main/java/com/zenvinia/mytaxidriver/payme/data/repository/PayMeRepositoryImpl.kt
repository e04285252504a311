/*
 * Wraps each payment API call in a cold flow that emits one ResultData. Nothing is sent until the
 * flow is collected, and each collection calls the API again. The token, and for card calls the
 * driver id, are read from CommonPrefModel when the flow runs. Errors from the call or the mapping
 * go to each method's own emit...Error helper in catch. Because catch sits before flowOn, the
 * request, the mapping and that handler all run on ioDispatcher.
 */
package com.zenvinia.mytaxidriver.payme.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.old.addCard.api.models.response.UserCardsResponse
import com.zenvinia.mytaxidriver.old.data.model.network.payme.CreateCardResponse
import com.zenvinia.mytaxidriver.old.data.model.network.payme.PaymentType
import com.zenvinia.mytaxidriver.old.data.model.network.payme.TokenRequest
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.payme.data.remote.PayMeApi
import com.zenvinia.mytaxidriver.payme.domain.repository.PayMeRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PayMeRepositoryImpl @Inject constructor(
    private val payMeApi: PayMeApi,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : PayMeRepository {

    /**
     * Emits the reply's status text ("success" when the order switched).
     */
    override fun changePaymentTypeToCash(orderId: Long, paymentType: PaymentType): Flow<ResultData<String>> = flow {
        // The order id names the order, and the new payment type goes in the request.
        val response = payMeApi.changePaymentStatusAsync(CommonPrefModel.accessTypeToken, orderId, paymentType)
        // Only the reply's status string is kept.
        emit(response.result(settingRepository) { it.status })
    }.catch { emitChangePaymentTypeToCashError(it) }.flowOn(ioDispatcher)

    override fun createCard(tokenRequest: TokenRequest): Flow<ResultData<CreateCardResponse>> = flow {
        // Card calls are keyed by driverId, not by an order.
        val response = payMeApi.createCardAsync(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, tokenRequest)
        emit(response.result(settingRepository) { it })
    }.catch { emitCreateCardError(it) }.flowOn(ioDispatcher)

    override fun getCards(): Flow<ResultData<UserCardsResponse>> = flow {
        val response = payMeApi.getCardsAsync(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId)
        emit(response.result(settingRepository) { it })
    }.catch { emitGetCardsError(it) }.flowOn(ioDispatcher)

    override fun deleteCards(): Flow<ResultData<CreateCardResponse>> = flow {
        // No card id is passed; driverId alone tells the API what to delete.
        val response = payMeApi.deleteCardAsync(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId)
        emit(response.result(settingRepository) { it })
    }.catch { emitDeleteCardsError(it) }.flowOn(ioDispatcher)

    /**
     * True when the card holds enough for the amount (is_enough).
     */
    override fun checkPaymentAmount(amount: Long, orderId: Long): Flow<ResultData<Boolean>> = flow {
        // The API takes orderId before amount, the reverse of this method's parameter order.
        val response = payMeApi.checkPaymentAmountAsync(CommonPrefModel.accessTypeToken, orderId, amount)
        // Here the reply's status becomes the Boolean result.
        emit(response.result(settingRepository) { it.status })
    }.catch { emitCheckPaymentAmountError(it) }.flowOn(ioDispatcher)
}
