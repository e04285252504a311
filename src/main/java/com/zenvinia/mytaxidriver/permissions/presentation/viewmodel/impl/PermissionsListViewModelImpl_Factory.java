/*
 * Supplies PermissionsListViewModelImpl to Dagger from three providers: the required-permissions
 * use case, an Android Context and a PermissionRequestIntentProvider. get() resolves each provider
 * once per call and hands the values to newInstance, which calls the view model constructor in the
 * same order. create() just stores the providers, so nothing is resolved until get() runs.
 */
package com.zenvinia.mytaxidriver.permissions.presentation.viewmodel.impl;

import android.content.Context;

import com.zenvinia.mytaxidriver.permissions.domain.provider.PermissionRequestIntentProvider;
import com.zenvinia.mytaxidriver.permissions.domain.usecase.GetRequiredPermissionsListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsListViewModelImpl_Factory implements Factory<PermissionsListViewModelImpl> {
  private final Provider<GetRequiredPermissionsListUseCase> requiredPermissionsListUseCaseProvider;

  private final Provider<Context> contextProvider;

  /**
   * Unlike its sibling fields, this name lacks the Provider suffix, but it still holds a Provider
   * that wraps the intent provider, not the intent provider itself.
   */
  private final Provider<PermissionRequestIntentProvider> permissionRequestIntentProvider;

  public PermissionsListViewModelImpl_Factory(
      Provider<GetRequiredPermissionsListUseCase> requiredPermissionsListUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<PermissionRequestIntentProvider> permissionRequestIntentProvider) {
    this.requiredPermissionsListUseCaseProvider = requiredPermissionsListUseCaseProvider;
    this.contextProvider = contextProvider;
    this.permissionRequestIntentProvider = permissionRequestIntentProvider;
  }

  @Override
  public PermissionsListViewModelImpl get() {
    // The argument order must match newInstance: use case, Context, intent provider. Every call
    // builds a new view model, because this factory keeps no instance between calls.
    return newInstance(requiredPermissionsListUseCaseProvider.get(), contextProvider.get(), permissionRequestIntentProvider.get());
  }

  public static PermissionsListViewModelImpl_Factory create(
      Provider<GetRequiredPermissionsListUseCase> requiredPermissionsListUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<PermissionRequestIntentProvider> permissionRequestIntentProvider) {
    return new PermissionsListViewModelImpl_Factory(requiredPermissionsListUseCaseProvider, contextProvider, permissionRequestIntentProvider);
  }

  public static PermissionsListViewModelImpl newInstance(
      GetRequiredPermissionsListUseCase requiredPermissionsListUseCase, Context context,
      PermissionRequestIntentProvider permissionRequestIntentProvider) {
    return new PermissionsListViewModelImpl(requiredPermissionsListUseCase, context, permissionRequestIntentProvider);
  }
}
