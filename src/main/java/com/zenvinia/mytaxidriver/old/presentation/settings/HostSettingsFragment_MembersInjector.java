/*
 * Fills the hostSelectionInterceptor field of HostSettingsFragment from a Provider. injectMembers
 * fetches a value and passes it to the static setter, which can also be called on its own.
 */
package com.zenvinia.mytaxidriver.old.presentation.settings;

import com.zenvinia.mytaxidriver.di.interceptor.HostSelectionInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HostSettingsFragment_MembersInjector implements MembersInjector<HostSettingsFragment> {
  /**
   * The provider is asked again on every injectMembers call, so whether fragments share one
   * interceptor depends on how it is bound.
   */
  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  public HostSettingsFragment_MembersInjector(
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
  }

  public static MembersInjector<HostSettingsFragment> create(
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    return new HostSettingsFragment_MembersInjector(hostSelectionInterceptorProvider);
  }

  @Override
  public void injectMembers(HostSettingsFragment instance) {
    injectHostSelectionInterceptor(instance, hostSelectionInterceptorProvider.get());
  }

  public static void injectHostSelectionInterceptor(HostSettingsFragment instance,
      HostSelectionInterceptor hostSelectionInterceptor) {
    // The field is written directly, so it cannot be private in HostSettingsFragment.
    instance.hostSelectionInterceptor = hostSelectionInterceptor;
  }
}
