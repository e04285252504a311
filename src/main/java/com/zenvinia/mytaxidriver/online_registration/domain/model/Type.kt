/*
 * Item with an id and two names, read by Gson from the name_uz and name_ru keys; all three are
 * nullable.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Type(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name_uz")
    val nameUz: String? = null,
    @SerializedName("name_ru")
    val nameRu: String? = null
) : Serializable
