/*
 * Holds the id field of a JSON reply; it stays null when the key is absent.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CreateDriverResponse(
    @SerializedName("id")
    val id: Int? = null
) : Serializable
