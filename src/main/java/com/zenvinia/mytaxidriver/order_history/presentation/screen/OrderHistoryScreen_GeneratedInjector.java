/*
 * Declares the method that injects dependencies into an OrderHistoryScreen instance.
 */
package com.zenvinia.mytaxidriver.order_history.presentation.screen;

public interface OrderHistoryScreen_GeneratedInjector {
  void injectOrderHistoryScreen(OrderHistoryScreen orderHistoryScreen);
}
