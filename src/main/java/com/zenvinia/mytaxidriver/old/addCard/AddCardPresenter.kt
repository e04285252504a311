/*
 * Runs card registration in three network steps. createCard posts the number and expiry, and a
 * returned card token starts getConfirmationCode, which asks for an SMS code and shows the phone
 * and wait time. confirmCard then sends that token with the user's code, and on success saveCard
 * hands the token and the stored number to PayMeViewModel. The token field and
 * CommonPrefModel.PLASTIC_CARD carry state between these steps, so they must run in this order.
 * Network failures show the no-internet state, and error codes in response bodies go through
 * proceedError.
 */
package com.zenvinia.mytaxidriver.old.addCard

import androidx.lifecycle.LifecycleOwner

import com.zenvinia.mytaxidriver.old.addCard.api.Client
import com.zenvinia.mytaxidriver.old.addCard.api.Constants
import com.zenvinia.mytaxidriver.old.addCard.api.models.requests.cardCreate.Card
import com.zenvinia.mytaxidriver.old.addCard.api.models.requests.cardCreate.CardsCreateRequest
import com.zenvinia.mytaxidriver.old.addCard.api.models.requests.cardVerify.CardGetVerifyRequest
import com.zenvinia.mytaxidriver.old.addCard.api.models.requests.cardVerifySms.CardSmsVerifyRequest
import com.zenvinia.mytaxidriver.old.addCard.api.models.response.Error
import com.zenvinia.mytaxidriver.old.addCard.api.models.response.cardCreate.CardCreateResponse
import com.zenvinia.mytaxidriver.old.addCard.api.models.response.cardVerify.CardVerifyResponce
import com.zenvinia.mytaxidriver.old.addCard.api.models.response.cardVerifySms.CardVerifySmsResponse
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.extensions.liveDataObserver
import com.zenvinia.mytaxidriver.old.presentation.payme.PayMeViewModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddCardPresenter(
    val view: AddCardContract.View,
    val viewModel: PayMeViewModel
) : AddCardContract.Presenter {

    /**
     * Set in getConfirmationCode, read by confirmCard, and reset to an empty string by the failure
     * callbacks of the create and verify requests.
     */
    lateinit var token: String

    override fun createCard(number: String, expData: String) {
        view.showNoInternet(false)
        view.showLoading(true)
        // Stored before the request so saveCard can send the raw number once the card is
        // confirmed.
        CommonPrefModel.PLASTIC_CARD = number
        Client.apiService
            .cardCreate(CardsCreateRequest(number, expData))
            .enqueue(object : Callback<CardCreateResponse> {
                override fun onResponse(
                    call: Call<CardCreateResponse>,
                    response: Response<CardCreateResponse>?
                ) {
                    view.showLoading(false)
                    // proceedError is called even without an error; a null error makes it do
                    // nothing, so only a body carrying a card token moves on to the verify step.
                    val error = response?.body()?.error
                    proceedError(error)
                    val card = response?.body()?.result?.card
                    card?.token?.let {
                        getConfirmationCode(it)
                    }
                }

                override fun onFailure(call: Call<CardCreateResponse>, t: Throwable) {
                    view.showNoInternet(true)
                    view.showLoading(false)
                    token = ""
                }
            })
    }

    private fun getConfirmationCode(token: String) {
        view.showNoInternet(false)
        view.showLoading(true)
        // Saved before the request so a later confirmCard can reuse it; the failure callback below
        // clears it again.
        this.token = token
        Client.apiService.getVerifyCode(CardGetVerifyRequest(token))
            .enqueue(object : Callback<CardVerifyResponce> {
                override fun onResponse(
                    call: Call<CardVerifyResponce>,
                    response: Response<CardVerifyResponce>
                ) {
                    view.showLoading(false)
                    response.body()?.result?.phone?.let {
                        // The wait time comes from the same body, and the view gets both only when
                        // a phone is present.
                        view.showConfirmationInfo(it, response.body()!!.result.wait)
                    }
                }

                override fun onFailure(call: Call<CardVerifyResponce>, t: Throwable) {
                    view.showNoInternet(true)
                    view.showLoading(false)
                    this@AddCardPresenter.token = ""
                }
            })
    }

    override fun confirmCard(code: String) {
        view.showNoInternet(false)
        view.showLoading(true)
        Client.apiService.confirmCardWithSms(CardSmsVerifyRequest(this.token, code))
            .enqueue(object : Callback<CardVerifySmsResponse> {
                // Unlike the other failure callbacks, this one keeps the token, so a retried
                // confirmCard sends the same token.
                override fun onFailure(call: Call<CardVerifySmsResponse>, throwable: Throwable) {
                    view.showNoInternet(true)
                    view.showLoading(false)
                }

                override fun onResponse(
                    call: Call<CardVerifySmsResponse>,
                    response: Response<CardVerifySmsResponse>?
                ) {
                    // A non-null body without an error saves the card, with one it goes to
                    // proceedError; a null body only hides the loading indicator.
                    var error: Error? = null
                    if (response?.body() != null) {
                        if (response.body()?.error == null) {
                            val card: Card? = response.body()?.result?.card
                            view.showLoading(false)
                            // Loading was just hidden, but saveCard turns it back on while the
                            // view model stores the card.
                            saveCard(card!!)
                        } else {
                            error = response.body()?.error
                            proceedError(error)
                            view.showLoading(false)
                        }
                    } else {
                        view.showLoading(false)
                    }
                }
            })
    }

    /**
     * Turns a response error into a view reaction. Code -31103 reports a wrong confirmation code,
     * -31102 sends the view back to its first step, and INVALID_EXP_DATE_CODE picks the expiry or
     * number message from error.data. Any other code, or a null error, changes nothing.
     */
    private fun proceedError(error: Error?) {
        val code = error?.code

        if (code != null && code == -31103) {
            view.showInvalidConfirmationCode()
            view.showLoading(false)
        } else if (code != null && code == -31102) {
            view.flipViewToStart()
        } else {
            if (code != null && code == Constants.Urls.Paycom.Error.INVALID_EXP_DATE_CODE) {
                // Under this code, any data other than "expire" or "number" shows no message.
                if (error?.data == "expire") {
                    view.showInvalidExpDate()
                } else if (error?.data == "number") {
                    view.showInvalidCardNumber()
                }
            }
        }
    }

    /**
     * Observers are registered before createCard is called, so the result reaches the view. The
     * view must also be a LifecycleOwner, or the casts throw ClassCastException. Success finishes
     * the activity; an error hides loading, returns to the first step and shows the no-internet
     * state.
     */
    fun saveCard(card: Card) {
        view.showNoInternet(false)
        view.showLoading(true)

        viewModel.responseLiveData.liveDataObserver(view as LifecycleOwner) {
            view.finishActivity()
        }

        viewModel.errorLiveData.liveDataObserver(view as LifecycleOwner) {
            view.showLoading(false)
            view.flipViewToStart()
            view.showNoInternet(true)
        }

        viewModel.createCard(
            card.token,
            CommonPrefModel.PLASTIC_CARD
        )
    }

    override fun deleteCard(cardId: Int) {
    }
}
