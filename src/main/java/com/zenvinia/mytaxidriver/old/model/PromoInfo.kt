/*
 * Immutable promo entry pairing a type string with a double value.
 */
package com.zenvinia.mytaxidriver.old.model

data class PromoInfo(
    val type: String,
    val value: Double
)
