/*
 * Shows a notification message as a bottom sheet, or stores it in the activity's pendingMessages
 * when the sheet cannot be shown yet.
 */
package com.zenvinia.mytaxidriver.main.presentation

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.main.presentation.notification.NotificationMessageBottomSheet

internal class NotifyMessageHandler(
    private val activity: MainActivity,
    private val msg: Event.NotifyMessage
) {

    operator fun invoke() {
        // Showing a fragment after the FragmentManager has saved its state throws
        // IllegalStateException, so the message is stored instead.
        if (!activity.supportFragmentManager.isStateSaved) {
            val bottomSheet = NotificationMessageBottomSheet.newInstance(msg.message)
            bottomSheet.show(activity.supportFragmentManager, "NotificationMessageBottomSheet")
        } else {
            activity.pendingMessages.add(msg.message)
        }
    }
}
