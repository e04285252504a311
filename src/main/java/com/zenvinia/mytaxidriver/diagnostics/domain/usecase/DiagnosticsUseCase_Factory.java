/*
 * Creates DiagnosticsUseCase by calling its constructor with a DiagnosticsRepository pulled from a
 * Provider on every get(). This constructor path sits alongside the module-based factory in the
 * diagnostics di package, which yields the same type. Which of the two a component uses depends on
 * its bindings.
 */
package com.zenvinia.mytaxidriver.diagnostics.domain.usecase;

import com.zenvinia.mytaxidriver.diagnostics.domain.repository.DiagnosticsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiagnosticsUseCase_Factory implements Factory<DiagnosticsUseCase> {
  private final Provider<DiagnosticsRepository> diagnosticsRepositoryProvider;

  public DiagnosticsUseCase_Factory(Provider<DiagnosticsRepository> diagnosticsRepositoryProvider) {
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
  }

  @Override
  public DiagnosticsUseCase get() {
    return newInstance(diagnosticsRepositoryProvider.get());
  }

  public static DiagnosticsUseCase_Factory create(
      Provider<DiagnosticsRepository> diagnosticsRepositoryProvider) {
    return new DiagnosticsUseCase_Factory(diagnosticsRepositoryProvider);
  }

  public static DiagnosticsUseCase newInstance(DiagnosticsRepository diagnosticsRepository) {
    return new DiagnosticsUseCase(diagnosticsRepository);
  }
}
