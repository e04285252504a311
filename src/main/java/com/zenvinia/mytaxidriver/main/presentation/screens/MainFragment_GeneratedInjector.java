/*
 * Declares one method through which a MainFragment instance gets its members injected.
 */
package com.zenvinia.mytaxidriver.main.presentation.screens;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
