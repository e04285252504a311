/*
 * Gson-mapped report of one driver's orders, extending JsonResult. Each property has a private
 * setter or is read-only, so only Gson's reflective mapping fills it from a response, under the
 * snake_case key named beside it. Numbers absent from the JSON keep their zero defaults, and
 * orders stays null. Per-order rows sit in the nested Order class.
 */
package com.zenvinia.mytaxidriver.income.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenvinia.mytaxidriver.old.api.json.JsonResult

class OrderDailyReportResult : JsonResult() {
    @SerializedName("interest_rate")
    @Expose
    var interestRate = 0
        private set

    /**
     * Unlike the integer cancelled count beside it, this count is typed as a nullable String, so
     * it holds the value as the JSON gives it.
     */
    @SerializedName("finished_orders_count")
    @Expose
    var finishedOrdersCount: String? = null
        private set

    @SerializedName("cancelled_orders_count")
    @Expose
    var cancelledOrdersCount = 0
        private set

    @SerializedName("total_tips")
    @Expose
    var totalTipsAmount: Long = 0
        private set

    @SerializedName("total_cost_sum")
    @Expose
    var totalCostSum: Long = 0
        private set

    /**
     * Both amount fields are read-only properties defaulting to an empty string, unlike the Long
     * totals above, so any value here comes from Gson's reflective write.
     */
    @SerializedName("total_noncash_amount")
    @Expose
    val totalNoncashAmount = ""

    @SerializedName("total_cash_amount")
    @Expose
    val totalCashAmount = ""

    @SerializedName("total_driving_time")
    @Expose
    var totalDrivingTime: Long = 0
        private set

    @SerializedName("missed_orders_sum")
    @Expose
    var missedOrdersSum = 0
        private set

    @Expose
    private var status = false

    @Expose
    @SerializedName("orders")
    var orders: List<Order>? = null
        private set

    /**
     * One entry of the orders list. Its interestRate is a nullable String, while the report-level
     * interestRate is an Int.
     */
    inner class Order {
        @SerializedName("id")
        @Expose
        var id: String? = null
            private set

        @SerializedName("total_cost")
        @Expose
        var totalCost = 0
            private set

        @SerializedName("order_date")
        @Expose
        var orderDate: String? = null
            private set

        @SerializedName("distance")
        @Expose
        var distance: Long = 0
            private set

        @SerializedName("tariff_title")
        @Expose
        var tariffTitle: String? = null
            private set

        @SerializedName("tariff_color")
        @Expose
        var tariffColor: String? = null
            private set

        @SerializedName("interest_rate")
        @Expose
        var interestRate: String? = null
            private set
    }
}
