/*
 * Tells Hilt to supply DiagnosticsRepositoryImpl wherever DiagnosticsRepository is requested in
 * the application-wide singleton component; the binding has no scope, so it caches nothing here.
 */
package com.zenvinia.mytaxidriver.diagnostics.di

import com.zenvinia.mytaxidriver.diagnostics.data.repository.DiagnosticsRepositoryImpl
import com.zenvinia.mytaxidriver.diagnostics.domain.repository.DiagnosticsRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface RepositoryModule {

    @Binds
    fun bindDiagnosticsRepository(
        impl: DiagnosticsRepositoryImpl
    ): DiagnosticsRepository
}
