/*
 * Declares a single method that takes an IncomeScreen and injects its dependencies into it.
 */
package com.zenvinia.mytaxidriver.income.presentation;

public interface IncomeScreen_GeneratedInjector {
  void injectIncomeScreen(IncomeScreen incomeScreen);
}
