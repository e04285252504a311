/*
 * Parameters for cards.create: the card plus a save flag that defaults to true.
 */
package com.zenvinia.mytaxidriver.wallet.domain.model.payme

data class Params(
    val card: Card,
    val save: Boolean = true
)
