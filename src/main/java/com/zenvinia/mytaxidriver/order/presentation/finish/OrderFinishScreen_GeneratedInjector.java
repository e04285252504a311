/*
 * Declares the single method used to inject dependencies into OrderFinishScreen.
 */
package com.zenvinia.mytaxidriver.order.presentation.finish;

public interface OrderFinishScreen_GeneratedInjector {
  void injectOrderFinishScreen(OrderFinishScreen orderFinishScreen);
}
