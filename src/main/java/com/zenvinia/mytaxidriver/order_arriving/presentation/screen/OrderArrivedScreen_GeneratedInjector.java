/*
 * Declares a method that injects dependencies into a given OrderArrivedScreen.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.screen;

public interface OrderArrivedScreen_GeneratedInjector {
  void injectOrderArrivedScreen(OrderArrivedScreen orderArrivedScreen);
}
