/*
 * Declares one method through which a DriverBlockedDetailScreen instance gets its members
 * injected.
 */
package com.zenvinia.mytaxidriver.main.presentation.screens;

public interface DriverBlockedDetailScreen_GeneratedInjector {
  void injectDriverBlockedDetailScreen(DriverBlockedDetailScreen driverBlockedDetailScreen);
}
