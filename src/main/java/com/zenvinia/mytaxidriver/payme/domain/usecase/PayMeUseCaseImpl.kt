/*
 * Wraps repository calls for payment cards and an order's payment type as cold flows that re-emit
 * the repository's results. The payment amount check can fall back to cash:
 * changePaymentTypeToCash asks the repository to switch, and on a "success" reply rewrites the
 * global order's payment fields, saves it through updateOrderUseCase and sends an event.
 */
package com.zenvinia.mytaxidriver.payme.domain.usecase

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.model.network.payme.PaymentType
import com.zenvinia.mytaxidriver.old.data.model.network.payme.TokenRequest
import com.zenvinia.mytaxidriver.order.domain.usecase.UpdateOrderUseCase
import com.zenvinia.mytaxidriver.payme.domain.repository.PayMeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class PayMeUseCaseImpl @Inject constructor(
    private val payMeRepository: PayMeRepository,
    private val updateOrderUseCase: UpdateOrderUseCase
) : PayMeUseCase {
    override fun createCard(token: String, cardNumber: String) = flow {
        val data = TokenRequest(token, cardNumber)
        payMeRepository.createCard(data).collect {
            emit(it)
        }
    }

    override fun getCards() = flow {
        payMeRepository.getCards().collect {
            emit(it)
        }
    }

    override fun deleteCards() = flow {
        payMeRepository.deleteCards().collect {
            emit(it)
        }
    }

    override fun changePaymentTypeToCash(orderId: Long) = flow {
        payMeRepository.changePaymentTypeToCash(orderId, PaymentType(1))
            .collect {
                // Only Success results reach the collector; any other result, or a null global
                // order, ends the flow with no emission.
                if (it is ResultData.Success) {
                    MyTaxiDriver.order?.let { order ->
                        val success = it.t == "success"
                        // The local order is only rewritten while it still says "payme", so a
                        // repeated success changes nothing and sends no second event, though it
                        // still emits true.
                        if (success && order.payment?.alias == "payme") {
                            order.payment?.alias = "cash"
                            order.payment?.title = null
                            order.payment?.titleRes = R.string.cash
                            updateOrderUseCase(order)
                            sendEvent(Event.PaymentTypeChangeToCash(order.id))
                        }
                        emit(success)
                    }
                }
            }
    }

    override fun checkPaymentAmount(amount: Long, orderId: Long) = flow {
        payMeRepository.checkPaymentAmount(amount, orderId).collect {
            // A Success carrying false triggers the cash fallback, which is collected to
            // completion before the original result is emitted, so downstream sees it after the
            // order has been updated.
            if (it is ResultData.Success && !it.t) {
                val order = MyTaxiDriver.order
                if (order != null && order.payment?.alias == "payme") {
                    changePaymentTypeToCash(order.id).collect()
                }
            }
            emit(it)
        }
    }
}
