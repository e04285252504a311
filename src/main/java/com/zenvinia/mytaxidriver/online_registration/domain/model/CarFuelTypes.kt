/*
 * List of fuel types with a count; @SerializedName fixes the Gson JSON keys.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CarFuelTypes(
    @SerializedName("count")
    val count: Long,
    @SerializedName("types")
    val types: List<Type>
): Serializable
