/*
 * Builds a cards.create call, whose secondary constructor wraps number and expire in Params with
 * save true.
 */
package com.zenvinia.mytaxidriver.wallet.domain.model.payme

data class CreateCardPaymeRequest(
    val method: String = "cards.create",
    val params: Params
) {
    constructor(number: String, expire: String) : this(
        params = Params(Card(number, expire))
    )
}
