/*
 * Declares one method that injects dependencies into an OrderDepartureScreen.
 */
package com.zenvinia.mytaxidriver.order_departure.presentation.screen;

public interface OrderDepartureScreen_GeneratedInjector {
  void injectOrderDepartureScreen(OrderDepartureScreen orderDepartureScreen);
}
