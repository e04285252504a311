/*
 * Gson model of a response with a status string and a list of order results, which default to
 * empty.
 */
package com.zenvinia.mytaxidriver.old.api.json

import com.google.gson.annotations.Expose

class ExchangeOrderNewResult {
    @Expose
    var status: String = ""

    @Expose
    var orders: List<OrderNewResult> = arrayListOf()
}
