/*
 * Declares a single method that injects dependencies into an AboutCarFragment.
 */
package com.zenvinia.mytaxidriver.profile.presentation.screen;

public interface AboutCarFragment_GeneratedInjector {
  void injectAboutCarFragment(
      AboutCarFragment aboutCarFragment);
}
