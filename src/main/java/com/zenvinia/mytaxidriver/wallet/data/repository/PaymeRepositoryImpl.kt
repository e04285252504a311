/*
 * Wraps three Payme card calls (creating a card, requesting a verification code and confirming it
 * by SMS) so that each runs on the injected dispatcher and returns a ResultData. Each method calls
 * one PaymeApi endpoint, then passes the response and the SettingRepository to the shared result
 * extension. A thrown Exception is turned into a ResultData instead of reaching the caller. The
 * methods share no state beyond the injected collaborators, and this class imposes no order on
 * them.
 */
package com.zenvinia.mytaxidriver.wallet.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.wallet.data.remote.PaymeApi
import com.zenvinia.mytaxidriver.wallet.domain.model.payme.CreateCardPaymeRequest
import com.zenvinia.mytaxidriver.wallet.domain.model.payme.CreateCardPaymeResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.payme.verify.CardSmsVerifyRequest
import com.zenvinia.mytaxidriver.wallet.domain.model.payme.verify.CardVerifyRequest
import com.zenvinia.mytaxidriver.wallet.domain.model.payme.verify.CardVerifyResponse
import com.zenvinia.mytaxidriver.wallet.domain.model.payme.verify.CardVerifySmsResponse
import com.zenvinia.mytaxidriver.wallet.domain.repository.PaymeRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ioDispatcher defaults to Dispatchers.IO, and every method wraps its work in
 * withContext(ioDispatcher), so passing another dispatcher moves all three calls onto it.
 */
class PaymeRepositoryImpl
    @Inject
    constructor(
        private val paymeApi: PaymeApi,
        private val settingRepository: SettingRepository,
        private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    ) : PaymeRepository {
        override suspend fun createCard(createCardPaymeRequest: CreateCardPaymeRequest): ResultData<CreateCardPaymeResponse> {
            return withContext(ioDispatcher) {
                try {
                    val response = paymeApi.cardCreate(createCardPaymeRequest)
                    // The mapping lambda returns baseResponse unchanged, so the response value
                    // goes to the caller as it is, with settingRepository handed to result
                    // alongside.
                    response.result(settingRepository) { baseResponse ->
                        baseResponse
                    }
                } catch (e: Exception) {
                    // Any Exception thrown by the API call or by result ends up here and becomes a
                    // ResultData.
                    e.result()
                }
            }
        }

        override suspend fun getVerifyCode(cardVerifyRequest: CardVerifyRequest): ResultData<CardVerifyResponse> {
            return withContext(ioDispatcher) {
                try {
                    val response = paymeApi.getVerifyCode(cardVerifyRequest)
                    // Uses the same call, map and catch flow as createCard, but with the
                    // verify-code endpoint.
                    response.result(settingRepository) { baseResponse ->
                        baseResponse
                    }
                } catch (e: Exception) {
                    e.result()
                }
            }
        }

        override suspend fun verifyWithSms(cardVerifySmsRequest: CardSmsVerifyRequest): ResultData<CardVerifySmsResponse> {
            return withContext(ioDispatcher) {
                try {
                    val response = paymeApi.confirmCardWithSms(cardVerifySmsRequest)
                    // Only the endpoint and the request and response types differ from the other
                    // two methods.
                    response.result(settingRepository) { baseResponse ->
                        baseResponse
                    }
                } catch (e: Exception) {
                    e.result()
                }
            }
        }
    }
