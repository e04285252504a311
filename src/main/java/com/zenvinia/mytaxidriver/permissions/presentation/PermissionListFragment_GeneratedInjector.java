/*
 * Declares the hook through which a PermissionListFragment receives its injected members.
 */
package com.zenvinia.mytaxidriver.permissions.presentation;

public interface PermissionListFragment_GeneratedInjector {
  void injectPermissionListFragment(PermissionListFragment permissionListFragment);
}
