/*
 * Maps order history navigation onto the shared Navigator. Both back actions pop the top screen.
 * Opening details pushes the details route with the order id in a bundle.
 */
package com.zenvinia.mytaxidriver.order_history.utils.navigation.impl

import androidx.core.os.bundleOf

import com.zenvinia.mytaxidriver.core.util.navigator.Navigator
import com.zenvinia.mytaxidriver.core.util.screen.Screen
import com.zenvinia.mytaxidriver.order_history.utils.Constants
import com.zenvinia.mytaxidriver.order_history.utils.navigation.OrderHistoryDirection

import javax.inject.Inject

class OrderHistoryDirectionImpl @Inject constructor(private val navigator: Navigator) :
    OrderHistoryDirection {

    override suspend fun openMainScreen() {
        navigator.pop()
    }

    override suspend fun openDetailsScreen(orderId: Long) {
        // The id is stored as a Long under Constants.ORDER_HISTORY_DETAILS.
        val bundle = bundleOf(Constants.ORDER_HISTORY_DETAILS to orderId)
        navigator.navigateTo(
            screen = Screen.OrderHistoryDetails.route,
            bundle = bundle
        )
    }

    override suspend fun backOrderDetailsScreen() {
        navigator.pop()
    }
}
