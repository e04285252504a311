/*
 * Declares the hook through which HostSettingsActivity receives its injected dependencies.
 */
package com.zenvinia.mytaxidriver.old.presentation.settings;

public interface HostSettingsActivity_GeneratedInjector {
  void injectHostSettingsActivity(HostSettingsActivity hostSettingsActivity);
}
