/*
 * Finish request body that adds the promo cost to the inherited order-price fields.
 */
package com.zenvinia.mytaxidriver.order.data.remote.request

import com.google.gson.annotations.Expose
import com.zenvinia.mytaxidriver.old.model.OrderPrice

class OrderFinishedPromoRequest(orderPrice: OrderPrice) : OrderFinishRequest(orderPrice) {

    @Expose
    var promo_cost: Long = orderPrice.promoCost
}
