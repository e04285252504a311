/*
 * Declares one method, injectJobFragment, which receives the JobFragment to inject into.
 */
package com.zenvinia.mytaxidriver.order_accept;

public interface JobFragment_GeneratedInjector {
  void injectJobFragment(JobFragment jobFragment);
}
