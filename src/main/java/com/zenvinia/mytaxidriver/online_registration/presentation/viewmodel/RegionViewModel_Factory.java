/*
 * Creates RegionViewModel instances for Dagger. The factory keeps a provider of AuthRepository,
 * and on each get call it resolves a repository and passes it to newInstance, which runs the
 * constructor.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel;

import com.zenvinia.mytaxidriver.online_registration.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegionViewModel_Factory implements Factory<RegionViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public RegionViewModel_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public RegionViewModel get() {
    // A new RegionViewModel is built on every call; whether the repository is shared depends on
    // the provider's own binding.
    return newInstance(authRepositoryProvider.get());
  }

  public static RegionViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new RegionViewModel_Factory(authRepositoryProvider);
  }

  public static RegionViewModel newInstance(AuthRepository authRepository) {
    return new RegionViewModel(authRepository);
  }
}
