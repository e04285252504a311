/*
 * Shared constants for order history: order status and payment-type strings, waiting-time bounds,
 * page size and a bundle key.
 */
package com.zenvinia.mytaxidriver.order_history.utils

object Constants {

    const val FINISHED = "finished"
    const val CANCELLED = "cancelled"
    const val MISSED = "missed"

    const val PAYMENT_TYPE_CASH = "cash"
    const val PAYMENT_TYPE_CASHLESS = "cashless"

    const val MIN_ORDER_WAITING_TIME = 8
    const val DEFAULT_ORDER_WAITING_TIME = 10
    const val MAX_ORDER_WAITING_TIME = 60

    const val EMPTY_STRING = ""
    const val ITEMS_PER_PAGE = 10
    /**
     * OrderHistoryDirectionImpl stores the order id under this key when it opens the details
     * screen.
     */
    const val ORDER_HISTORY_DETAILS = "order_history_details"
}
