/*
 * Declares the single method Hilt calls to inject a SupportContactFragment's members.
 */
package com.zenvinia.mytaxidriver.support.presentation;

public interface SupportContactFragment_GeneratedInjector {
  void injectSupportContactFragment(SupportContactFragment supportContactFragment);
}
