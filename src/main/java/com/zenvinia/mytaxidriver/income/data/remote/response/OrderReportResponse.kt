/*
 * Gson-mapped totals for an order report: counts, cash and cashless amounts, commission, and an
 * optional commission rate.
 */
package com.zenvinia.mytaxidriver.income.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Every field except commissionRate has a non-nullable Kotlin type; only commissionRate has a
 * default, null.
 */
data class OrderReportResponse(
    @SerializedName("finished_orders_count")
    val finishedOrdersCount: Int,
    @SerializedName("total_amount")
    val totalAmount: Long,
    @SerializedName("total_cash_amount")
    val totalCashAmount: Long,
    @SerializedName("total_cashless_amount")
    val totalCashlessAmount: Long,
    @SerializedName("total_commission_amount")
    val totalCommissionAmount: Long,
    @SerializedName("commission_rate")
    val commissionRate: Double? = null
)
