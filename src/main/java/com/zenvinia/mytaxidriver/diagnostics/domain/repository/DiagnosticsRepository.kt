/*
 * Hides how the status check is done, so callers only get back a ResultData outcome.
 */
package com.zenvinia.mytaxidriver.diagnostics.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.diagnostics.domain.model.DiagnosticResponse

interface DiagnosticsRepository {
    suspend fun checkStatus(): ResultData<DiagnosticResponse>
}
