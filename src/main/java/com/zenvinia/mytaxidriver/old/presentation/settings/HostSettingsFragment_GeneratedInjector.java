/*
 * Declares the hook through which HostSettingsFragment receives its injected dependencies.
 */
package com.zenvinia.mytaxidriver.old.presentation.settings;

public interface HostSettingsFragment_GeneratedInjector {
  void injectHostSettingsFragment(HostSettingsFragment hostSettingsFragment);
}
