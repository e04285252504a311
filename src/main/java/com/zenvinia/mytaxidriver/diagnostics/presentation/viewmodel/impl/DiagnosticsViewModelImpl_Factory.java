/*
 * Builds DiagnosticsViewModelImpl from a DiagnosticsDirection for navigation and a
 * DiagnosticsUseCase. Both arrive as Providers through create(). Each get() resolves them and
 * passes them to newInstance, which calls the constructor. The direction is typed as the
 * DiagnosticsDirection interface, so the concrete class comes from whatever binding the component
 * holds, such as DiagnosticsDirectionImpl.
 */
package com.zenvinia.mytaxidriver.diagnostics.presentation.viewmodel.impl;

import com.zenvinia.mytaxidriver.diagnostics.domain.usecase.DiagnosticsUseCase;
import com.zenvinia.mytaxidriver.diagnostics.presentation.navigation.DiagnosticsDirection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiagnosticsViewModelImpl_Factory implements Factory<DiagnosticsViewModelImpl> {
  private final Provider<DiagnosticsDirection> diagnosticsDirectionProvider;

  private final Provider<DiagnosticsUseCase> diagnosticsUseCaseProvider;

  public DiagnosticsViewModelImpl_Factory(Provider<DiagnosticsDirection> diagnosticsDirectionProvider,
      Provider<DiagnosticsUseCase> diagnosticsUseCaseProvider) {
    this.diagnosticsDirectionProvider = diagnosticsDirectionProvider;
    this.diagnosticsUseCaseProvider = diagnosticsUseCaseProvider;
  }

  @Override
  public DiagnosticsViewModelImpl get() {
    // Resolving inside get() rather than in the constructor means each new view model receives
    // what the providers return at that moment. It does not receive values fixed when the factory
    // was created.
    return newInstance(diagnosticsDirectionProvider.get(), diagnosticsUseCaseProvider.get());
  }

  public static DiagnosticsViewModelImpl_Factory create(
      Provider<DiagnosticsDirection> diagnosticsDirectionProvider,
      Provider<DiagnosticsUseCase> diagnosticsUseCaseProvider) {
    return new DiagnosticsViewModelImpl_Factory(diagnosticsDirectionProvider, diagnosticsUseCaseProvider);
  }

  public static DiagnosticsViewModelImpl newInstance(DiagnosticsDirection diagnosticsDirection,
      DiagnosticsUseCase diagnosticsUseCase) {
    return new DiagnosticsViewModelImpl(diagnosticsDirection, diagnosticsUseCase);
  }
}
