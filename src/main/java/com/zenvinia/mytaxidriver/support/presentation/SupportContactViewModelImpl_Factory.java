/*
 * Builds SupportContactViewModelImpl from a SupportUseCases bundle and a SupportDirection. The
 * constructor or create() only stores the providers. get() takes one value from each provider and
 * forwards both to newInstance, which calls the view model constructor.
 */
package com.zenvinia.mytaxidriver.support.presentation;

import com.zenvinia.mytaxidriver.support.domain.usecase.SupportUseCases;
import com.zenvinia.mytaxidriver.support.presentation.util.direction.SupportDirection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportContactViewModelImpl_Factory implements Factory<SupportContactViewModelImpl> {
  private final Provider<SupportUseCases> supportUseCasesProvider;

  private final Provider<SupportDirection> directionProvider;

  public SupportContactViewModelImpl_Factory(
      Provider<SupportUseCases> supportUseCasesProvider,
      Provider<SupportDirection> directionProvider) {
    this.supportUseCasesProvider = supportUseCasesProvider;
    this.directionProvider = directionProvider;
  }

  @Override
  public SupportContactViewModelImpl get() {
    // A new view model is created on every call. The use cases and the direction are whatever
    // their providers return at that moment.
    return newInstance(supportUseCasesProvider.get(), directionProvider.get());
  }

  public static SupportContactViewModelImpl_Factory create(
      Provider<SupportUseCases> supportUseCasesProvider,
      Provider<SupportDirection> directionProvider) {
    return new SupportContactViewModelImpl_Factory(supportUseCasesProvider, directionProvider);
  }

  /**
   * The argument order mirrors the view model constructor, so both must change together.
   */
  public static SupportContactViewModelImpl newInstance(SupportUseCases supportUseCases,
      SupportDirection direction) {
    return new SupportContactViewModelImpl(supportUseCases, direction);
  }
}
