package com.zenvinia.mytaxidriver.order_accept

/**
 * What accepting an order does to the job: nothing, a chain order started after the current one,
 * or a new active order.
 */
enum class UpdateJobStatusEnum {
    UNIT,
    START_THEN_FINISH,
    START_WITH_PUT,
}
