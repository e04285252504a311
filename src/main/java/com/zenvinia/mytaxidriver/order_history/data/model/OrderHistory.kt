/*
 * One page of order history parsed by Gson: nullable page, total-page and count fields, plus the
 * list of orders on that page.
 */
package com.zenvinia.mytaxidriver.order_history.data.model

import com.google.gson.annotations.SerializedName

data class OrderHistory(
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("total_pages")
    val totalPages: Int? = null,
    @SerializedName("orders_count")
    val ordersCount: Int? = null,
    @SerializedName("orders")
    val orders: List<OrderHistoryItem>
)
