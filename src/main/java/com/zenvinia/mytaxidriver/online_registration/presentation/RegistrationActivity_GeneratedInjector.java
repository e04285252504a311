/*
 * Declares one hook that fills a RegistrationActivity's injected members.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation;

public interface RegistrationActivity_GeneratedInjector {
  void injectRegistrationActivity(RegistrationActivity registrationActivity);
}
