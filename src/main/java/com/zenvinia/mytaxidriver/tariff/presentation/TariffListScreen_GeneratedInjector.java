/*
 * Declares the call a Dagger component implements to inject a TariffListScreen.
 */
package com.zenvinia.mytaxidriver.tariff.presentation;

public interface TariffListScreen_GeneratedInjector {
  void injectTariffListScreen(TariffListScreen tariffListScreen);
}
