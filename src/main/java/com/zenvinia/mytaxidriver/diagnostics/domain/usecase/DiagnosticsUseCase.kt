/*
 * Exposes the status check as a callable object. Invoking it passes the call straight to the
 * repository and returns its ResultData unchanged, with no logic of its own.
 */
package com.zenvinia.mytaxidriver.diagnostics.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.diagnostics.domain.model.DiagnosticResponse
import com.zenvinia.mytaxidriver.diagnostics.domain.repository.DiagnosticsRepository
import javax.inject.Inject

class DiagnosticsUseCase @Inject constructor(
    private val diagnosticsRepository: DiagnosticsRepository
) {
    suspend operator fun invoke(): ResultData<DiagnosticResponse> {
        return diagnosticsRepository.checkStatus()
    }
}
