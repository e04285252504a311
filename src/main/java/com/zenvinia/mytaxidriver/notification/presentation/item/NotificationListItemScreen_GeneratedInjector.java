/*
 * Declares one method through which a component injects dependencies into a
 * NotificationListItemScreen.
 */
package com.zenvinia.mytaxidriver.notification.presentation.item;

public interface NotificationListItemScreen_GeneratedInjector {
  void injectNotificationListItemScreen(NotificationListItemScreen notificationListItemScreen);
}
