/*
 * Declares the single method used to inject dependencies into OrderDrivingScreen.
 */
package com.zenvinia.mytaxidriver.order.presentation.driving;

public interface OrderDrivingScreen_GeneratedInjector {
  void injectOrderDrivingScreen(OrderDrivingScreen orderDrivingScreen);
}
