/*
 * Carries a surge price range read from the min_price and max_price JSON keys.
 */
package com.zenvinia.mytaxidriver.old.data.model.network

import com.google.gson.annotations.SerializedName

data class SurgePrice(
    @SerializedName("min_price") val minPrice: Int,
    @SerializedName("max_price") val maxPrice: Int
)
