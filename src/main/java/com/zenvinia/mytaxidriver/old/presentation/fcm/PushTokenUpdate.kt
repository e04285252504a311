package com.zenvinia.mytaxidriver.old.presentation.fcm

import com.zenvinia.mytaxidriver.old.data.model.network.fcmToken.FcmTokenRequest
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel

/**
 * Sends the push token and marks it sent once the server has it.
 */
internal suspend fun FcmTokenViewModel.pushTokenUpdate(token: String) {
    apiService.getUpdatePushTokenAsync(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, FcmTokenRequest(token)).await()
    CommonPrefModel.isFcmTokenSent = true
}
