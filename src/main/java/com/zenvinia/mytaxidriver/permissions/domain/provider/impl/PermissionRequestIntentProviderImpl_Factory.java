/*
 * Creates PermissionRequestIntentProviderImpl with an Android Context taken from the injected
 * provider, resolving that Context again on each get() call.
 */
package com.zenvinia.mytaxidriver.permissions.domain.provider.impl;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionRequestIntentProviderImpl_Factory implements Factory<PermissionRequestIntentProviderImpl> {
  private final Provider<Context> contextProvider;

  public PermissionRequestIntentProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionRequestIntentProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  public static PermissionRequestIntentProviderImpl_Factory create(
      Provider<Context> contextProvider) {
    return new PermissionRequestIntentProviderImpl_Factory(contextProvider);
  }

  /**
   * Construction path for callers that already hold a Context; get() routes through it as well, so
   * both paths build the object the same way.
   */
  public static PermissionRequestIntentProviderImpl newInstance(Context context) {
    return new PermissionRequestIntentProviderImpl(context);
  }
}
