/*
 * Carries out each order-flow step by passing the matching Screen route to the injected Navigator
 * and suspending on that call. Only the driving screen gets extra arguments.
 */
package com.zenvinia.mytaxidriver.order.presentation.util.direction.impl

import androidx.core.os.bundleOf

import com.zenvinia.mytaxidriver.core.util.navigator.Navigator
import com.zenvinia.mytaxidriver.core.util.screen.Screen
import com.zenvinia.mytaxidriver.order.presentation.util.direction.OrderDirection

import javax.inject.Inject

class OrderDirectionImpl @Inject constructor(private val navigator: Navigator) : OrderDirection {

    override suspend fun openMainScreen() {
        navigator.navigateTo(Screen.Main.route)
    }

    override suspend fun openFinishScreen() {
        navigator.navigateTo(Screen.OrderFinish.route)
    }

    override suspend fun openOrderArriving() {
        navigator.navigateTo(Screen.OrderArriving.route)
    }

    override suspend fun openOrderDeparture() {
        navigator.navigateTo(Screen.OrderDeparture.route)
    }

    /**
     * The payment type travels in a Bundle under "payment_type". A null value is still stored
     * under that key, so the destination must treat it as optional.
     */
    override suspend fun openOrderDriving(paymentType: String?) {
        navigator.navigateTo(
            Screen.OrderDriving.route,
            bundleOf("payment_type" to paymentType)
        )
    }
}
