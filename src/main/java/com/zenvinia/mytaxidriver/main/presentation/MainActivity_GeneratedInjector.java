/*
 * Declares one method through which a MainActivity instance gets its members injected.
 */
package com.zenvinia.mytaxidriver.main.presentation;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
