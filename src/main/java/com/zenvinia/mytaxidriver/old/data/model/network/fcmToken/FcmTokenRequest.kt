/*
 * Request body with a single field that Gson writes as "token".
 */
package com.zenvinia.mytaxidriver.old.data.model.network.fcmToken

import com.google.gson.annotations.SerializedName

data class FcmTokenRequest(
    @SerializedName("token")
    val token: String
)
