/*
 * Builds PhotoControlStatusViewModelImpl from a PhotoControlNavigation and a
 * PhotoControlStatusUseCase, each held behind a provider. The factory keeps no state beyond those
 * two providers. Every get() resolves both afresh and passes them to newInstance, so each call
 * yields a separate view model. The same class name serves as the map key in
 * PhotoControlStatusViewModelImpl_HiltModules, which binds this view model as a ViewModel.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.impl;

import com.zenvinia.mytaxidriver.photo_control.domain.usecase.PhotoControlStatusUseCase;
import com.zenvinia.mytaxidriver.photo_control.presentation.navigation.PhotoControlNavigation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoControlStatusViewModelImpl_Factory implements Factory<PhotoControlStatusViewModelImpl> {
  private final Provider<PhotoControlNavigation> photoControlNavigationProvider;

  private final Provider<PhotoControlStatusUseCase> photoControlStatusUseCaseProvider;

  public PhotoControlStatusViewModelImpl_Factory(
      Provider<PhotoControlNavigation> photoControlNavigationProvider,
      Provider<PhotoControlStatusUseCase> photoControlStatusUseCaseProvider) {
    this.photoControlNavigationProvider = photoControlNavigationProvider;
    this.photoControlStatusUseCaseProvider = photoControlStatusUseCaseProvider;
  }

  @Override
  public PhotoControlStatusViewModelImpl get() {
    // Navigation is resolved before the use case, matching the order of the constructor's
    // parameters.
    return newInstance(photoControlNavigationProvider.get(), photoControlStatusUseCaseProvider.get());
  }

  public static PhotoControlStatusViewModelImpl_Factory create(
      Provider<PhotoControlNavigation> photoControlNavigationProvider,
      Provider<PhotoControlStatusUseCase> photoControlStatusUseCaseProvider) {
    return new PhotoControlStatusViewModelImpl_Factory(photoControlNavigationProvider, photoControlStatusUseCaseProvider);
  }

  public static PhotoControlStatusViewModelImpl newInstance(
      PhotoControlNavigation photoControlNavigation,
      PhotoControlStatusUseCase photoControlStatusUseCase) {
    return new PhotoControlStatusViewModelImpl(photoControlNavigation, photoControlStatusUseCase);
  }
}
