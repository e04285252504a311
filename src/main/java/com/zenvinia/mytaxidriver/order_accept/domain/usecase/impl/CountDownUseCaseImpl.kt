package com.zenvinia.mytaxidriver.order_accept.domain.usecase.impl

import com.zenvinia.mytaxidriver.old.logger.Logger
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.CountDownUseCase
import com.zenvinia.mytaxidriver.order_history.utils.Constants.DEFAULT_ORDER_WAITING_TIME
import com.zenvinia.mytaxidriver.order_history.utils.Constants.MAX_ORDER_WAITING_TIME
import com.zenvinia.mytaxidriver.order_history.utils.Constants.MIN_ORDER_WAITING_TIME
import javax.inject.Inject

class CountDownUseCaseImpl @Inject constructor() : CountDownUseCase {

    /**
     * For example, 45 stays 45, while 7 or 61 both become 10.
     */
    override fun invoke(order: Order): Int {
        val countTimeOut = order.countdownTimeOut
        // Logs the raw value before the range check, so out-of-range inputs still appear.
        Logger.appendLog("order_count_down $countTimeOut")
        // Falls back to 10 when the timeout lies outside 8..60
        return if (MIN_ORDER_WAITING_TIME <= countTimeOut && countTimeOut <= MAX_ORDER_WAITING_TIME) countTimeOut else DEFAULT_ORDER_WAITING_TIME
    }
}
