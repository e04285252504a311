/*
 * Hands a push token to pushTokenUpdate inside launchWithExceptionHandler, but only when an access
 * token is stored and the token is not yet marked as sent.
 */
package com.zenvinia.mytaxidriver.old.presentation.fcm

import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel

class FcmTokenViewModel : CleanableViewModel() {
    fun updatePushToken(tokenRequest: String) {
        if (CommonPrefModel.accessTypeToken.isNotEmpty()
            && !CommonPrefModel.isFcmTokenSent
        ) {
            launchWithExceptionHandler {
                pushTokenUpdate(tokenRequest)
            }
        }
    }
}
