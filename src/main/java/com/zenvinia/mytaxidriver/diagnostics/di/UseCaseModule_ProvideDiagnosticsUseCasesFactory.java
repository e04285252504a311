/*
 * Supplies DiagnosticsUseCase through the provideDiagnosticsUseCases method of the UseCaseModule
 * singleton rather than through a constructor. Each get() resolves a DiagnosticsRepository from
 * its Provider and forwards it to the static provideDiagnosticsUseCases here.
 */
package com.zenvinia.mytaxidriver.diagnostics.di;

import com.zenvinia.mytaxidriver.diagnostics.domain.repository.DiagnosticsRepository;
import com.zenvinia.mytaxidriver.diagnostics.domain.usecase.DiagnosticsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideDiagnosticsUseCasesFactory implements Factory<DiagnosticsUseCase> {
  private final Provider<DiagnosticsRepository> repositoryProvider;

  public UseCaseModule_ProvideDiagnosticsUseCasesFactory(Provider<DiagnosticsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DiagnosticsUseCase get() {
    return provideDiagnosticsUseCases(repositoryProvider.get());
  }

  public static UseCaseModule_ProvideDiagnosticsUseCasesFactory create(
      Provider<DiagnosticsRepository> repositoryProvider) {
    return new UseCaseModule_ProvideDiagnosticsUseCasesFactory(repositoryProvider);
  }

  public static DiagnosticsUseCase provideDiagnosticsUseCases(DiagnosticsRepository repository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null. A
    // null use case therefore fails at the point of provision instead of later inside a consumer.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideDiagnosticsUseCases(repository));
  }
}
