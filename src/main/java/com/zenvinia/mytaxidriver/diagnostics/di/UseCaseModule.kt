package com.zenvinia.mytaxidriver.diagnostics.di

import com.zenvinia.mytaxidriver.diagnostics.domain.repository.DiagnosticsRepository
import com.zenvinia.mytaxidriver.diagnostics.domain.usecase.DiagnosticsUseCase
import dagger.Module
import dagger.Provides

@Module
internal object UseCaseModule {

    /**
     * This provider is unscoped, so each injection builds a new use case over the bound
     * repository.
     */
    @Provides
    fun provideDiagnosticsUseCases(repository: DiagnosticsRepository): DiagnosticsUseCase {
        return DiagnosticsUseCase(repository)
    }
}
