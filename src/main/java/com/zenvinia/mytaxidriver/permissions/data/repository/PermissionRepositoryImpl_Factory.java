/*
 * Builds PermissionRepositoryImpl for Dagger, passing it the PermissionsListBuilder obtained from
 * the injected provider. get() makes a new repository on each call, and newInstance does the same
 * from a builder the caller already has.
 */
package com.zenvinia.mytaxidriver.permissions.data.repository;

import com.zenvinia.mytaxidriver.permissions.data.builder.PermissionsListBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionRepositoryImpl_Factory implements Factory<PermissionRepositoryImpl> {
  private final Provider<PermissionsListBuilder> builderProvider;

  public PermissionRepositoryImpl_Factory(Provider<PermissionsListBuilder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public PermissionRepositoryImpl get() {
    // The builder provider is queried only here, so create() itself resolves nothing.
    return newInstance(builderProvider.get());
  }

  public static PermissionRepositoryImpl_Factory create(
      Provider<PermissionsListBuilder> builderProvider) {
    return new PermissionRepositoryImpl_Factory(builderProvider);
  }

  public static PermissionRepositoryImpl newInstance(PermissionsListBuilder builder) {
    return new PermissionRepositoryImpl(builder);
  }
}
