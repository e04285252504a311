/*
 * Fetches, saves and deletes the driver's payment card, each request carrying the stored access
 * token and driver id. The card list goes to responseUserCardsLiveData, while a save or delete
 * only signals completion by posting true on responseLiveData.
 */
package com.zenvinia.mytaxidriver.old.presentation.payme

import androidx.lifecycle.MutableLiveData
import com.zenvinia.mytaxidriver.old.addCard.api.models.response.UserCardsResponse
import com.zenvinia.mytaxidriver.old.data.model.network.payme.TokenRequest
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel

/**
 * The driver's Payme card: responseLiveData gets true once a card is saved or deleted.
 */
class PayMeViewModel : CleanableViewModel() {
    val responseLiveData = MutableLiveData<Boolean>()
    val responseUserCardsLiveData = MutableLiveData<UserCardsResponse>()

    fun getCards() {
        launchWithExceptionHandler {
            responseUserCardsLiveData.postValue(
                apiService.getCardsAsync(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId).await()
            )
        }
    }

    fun createCard(token: String, cardNumber: String) {
        launchWithExceptionHandler {
            apiService.createCardAsync(
                CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, TokenRequest(token, cardNumber)
            ).await()
            // Reached only after await() returns, so true means the create request finished
            // without throwing; if it throws, nothing is posted.
            responseLiveData.postValue(true)
        }
    }

    fun deleteCards() {
        launchWithExceptionHandler {
            apiService.deleteCardAsync(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId).await()
            // As in createCard, true follows a completed request, so an observer cannot tell a
            // delete from a save by this value alone.
            responseLiveData.postValue(true)
        }
    }
}
