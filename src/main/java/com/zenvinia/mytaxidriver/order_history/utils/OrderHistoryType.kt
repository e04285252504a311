/*
 * The three outcomes an order in the history can have.
 */
package com.zenvinia.mytaxidriver.order_history.utils

enum class OrderHistoryType {
    FINISHED, MISSED, CANCELLED
}
