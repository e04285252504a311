/*
 * Supplies DiagnosticsUseCase to ViewModels by wrapping the injected DiagnosticsRepository. The
 * provider has no scope annotation, so each injection site in a ViewModel component gets a new
 * instance.
 */
package com.zenvinia.mytaxidriver.diagnostics.di

import com.zenvinia.mytaxidriver.diagnostics.domain.repository.DiagnosticsRepository
import com.zenvinia.mytaxidriver.diagnostics.domain.usecase.DiagnosticsUseCase
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.Provides

@Module
@InstallIn(ViewModelComponent::class)
internal object UseCaseModule {

    @Provides
    fun provideDiagnosticsUseCases(repository: DiagnosticsRepository): DiagnosticsUseCase {
        return DiagnosticsUseCase(repository)
    }
}
