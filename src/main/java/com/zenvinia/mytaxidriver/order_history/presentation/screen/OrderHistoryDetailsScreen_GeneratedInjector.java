/*
 * Declares the method that injects dependencies into an OrderHistoryDetailsScreen instance.
 */
package com.zenvinia.mytaxidriver.order_history.presentation.screen;

public interface OrderHistoryDetailsScreen_GeneratedInjector {
  void injectOrderHistoryDetailsScreen(OrderHistoryDetailsScreen orderHistoryDetailsScreen);
}
