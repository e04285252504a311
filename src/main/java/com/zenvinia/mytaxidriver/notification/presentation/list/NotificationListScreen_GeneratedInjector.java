/*
 * Declares one method through which a component injects dependencies into a
 * NotificationListScreen.
 */
package com.zenvinia.mytaxidriver.notification.presentation.list;

public interface NotificationListScreen_GeneratedInjector {
  void injectNotificationListScreen(NotificationListScreen notificationListScreen);
}
