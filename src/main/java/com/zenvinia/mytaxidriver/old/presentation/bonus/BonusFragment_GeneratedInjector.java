/*
 * Declares the single method a Hilt component uses to inject a BonusFragment.
 */
package com.zenvinia.mytaxidriver.old.presentation.bonus;

public interface BonusFragment_GeneratedInjector {
  void injectBonusFragment(BonusFragment bonusFragment);
}
