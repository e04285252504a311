/*
 * Gson model of four Long amounts: cashback, promo code, air conditioner and door-to-door price.
 */
package com.zenvinia.mytaxidriver.old.model

import com.google.gson.annotations.SerializedName

data class FixedPriceUnits(
    @SerializedName("cashback_amount")
    val cashbackAmount: Long,
    @SerializedName("promo_code_amount")
    val promocodeAmount: Long,
    @SerializedName("air_conditioner_amount")
    val airConditionerAmount: Long,
    @SerializedName("door_to_door_price")
    val doorToDoorPrice: Long
) {
}
