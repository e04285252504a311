/*
 * Declares the one method a component calls to fill the injected fields of a PriorityFragment.
 */
package com.zenvinia.mytaxidriver.priority.presentation;

public interface PriorityFragment_GeneratedInjector {
  void injectPriorityFragment(PriorityFragment priorityFragment);
}
