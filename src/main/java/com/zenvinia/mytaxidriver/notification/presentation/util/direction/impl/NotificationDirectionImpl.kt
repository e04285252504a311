/*
 * Notification navigation that forwards each action to the injected Navigator, handing the chosen
 * notification to the detail screen inside a Bundle.
 */
package com.zenvinia.mytaxidriver.notification.presentation.util.direction.impl

import androidx.core.os.bundleOf
import com.zenvinia.mytaxidriver.core.util.navigator.Navigator
import com.zenvinia.mytaxidriver.core.util.screen.Screen
import com.zenvinia.mytaxidriver.notification.data.room.entity.Notification
import com.zenvinia.mytaxidriver.notification.presentation.util.direction.NotificationDirection
import com.zenvinia.mytaxidriver.old.util.C
import javax.inject.Inject

class NotificationDirectionImpl @Inject constructor(
    private val navigator: Navigator
) : NotificationDirection {

    /**
     * Reaching the main screen is done by popping the back stack, the same call that pop() makes.
     */
    override suspend fun openMainScreen() {
        navigator.pop()
    }

    override suspend fun openInfoScreen(notification: Notification) {
        // The notification is stored under C.NOTIFICATION_DETAILS, so the receiving screen must
        // read it with that same key.
        val bundle = bundleOf(C.NOTIFICATION_DETAILS to notification)
        navigator.navigateTo(Screen.NotificationItem.route, bundle)
    }

    override suspend fun openListScreen() {
        navigator.navigateTo(Screen.NotificationList.route)
    }

    override suspend fun pop() {
        navigator.pop()
    }
}
