package com.zenvinia.mytaxidriver.order.presentation.util.enums

/**
 * State of the waiting button: off, ready to start, running (pause shown), and the free or paid
 * part of the waiting time.
 */
enum class WaitingButtonEnum {
    DISABLE,
    ENABLE,
    PAUSE,
    FREE,
    PAID,
}
