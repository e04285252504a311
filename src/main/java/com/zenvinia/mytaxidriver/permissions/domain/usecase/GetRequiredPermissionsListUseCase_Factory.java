/*
 * Builds GetRequiredPermissionsListUseCase from a PermissionRepository supplied by Dagger.
 * create() only stores the provider, and the repository is requested when get() runs. newInstance
 * makes the actual constructor call, so get() and direct callers share one construction path.
 */
package com.zenvinia.mytaxidriver.permissions.domain.usecase;

import com.zenvinia.mytaxidriver.permissions.domain.repository.PermissionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRequiredPermissionsListUseCase_Factory implements Factory<GetRequiredPermissionsListUseCase> {
  private final Provider<PermissionRepository> permissionRepositoryProvider;

  public GetRequiredPermissionsListUseCase_Factory(
      Provider<PermissionRepository> permissionRepositoryProvider) {
    this.permissionRepositoryProvider = permissionRepositoryProvider;
  }

  @Override
  public GetRequiredPermissionsListUseCase get() {
    // Which PermissionRepository implementation arrives here is decided by the provider's binding,
    // not by this factory.
    return newInstance(permissionRepositoryProvider.get());
  }

  public static GetRequiredPermissionsListUseCase_Factory create(
      Provider<PermissionRepository> permissionRepositoryProvider) {
    return new GetRequiredPermissionsListUseCase_Factory(permissionRepositoryProvider);
  }

  public static GetRequiredPermissionsListUseCase newInstance(
      PermissionRepository permissionRepository) {
    return new GetRequiredPermissionsListUseCase(permissionRepository);
  }
}
