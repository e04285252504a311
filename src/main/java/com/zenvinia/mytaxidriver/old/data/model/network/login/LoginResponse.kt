/*
 * Maps the login reply: tokens, token type, expiry, id, nested driver profile and an optional
 * active order.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.login

import com.google.gson.annotations.SerializedName
import com.zenvinia.mytaxidriver.old.data.model.network.order.OrderActive

/**
 * Gson does not enforce Kotlin non-null types, so a missing key still leaves that field null; only
 * active is declared nullable.
 */
data class LoginResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("driver") val driver: Driver,
    @SerializedName("expires_in") val expiresIn: Long,
    @SerializedName("id") val id: Long,
    @SerializedName("active_order") val active: OrderActive?
)
