/*
 * Fetches the current driver's status over the diagnostics API and wraps the outcome in
 * ResultData. Credentials come from CommonPrefModel each time the method is called, and the
 * network call runs on ioDispatcher. A returned response and a thrown exception both end up as a
 * ResultData value.
 */
package com.zenvinia.mytaxidriver.diagnostics.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.diagnostics.data.remote.DiagnosticsApi
import com.zenvinia.mytaxidriver.diagnostics.domain.model.DiagnosticResponse
import com.zenvinia.mytaxidriver.diagnostics.domain.repository.DiagnosticsRepository
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DiagnosticsRepositoryImpl @Inject constructor(
    private val diagnosticsApi: DiagnosticsApi,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : DiagnosticsRepository {

    override suspend fun checkStatus(): ResultData<DiagnosticResponse> =
        withContext(ioDispatcher) {
            try {
                val response = diagnosticsApi.checkStatus(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId)
                // The identity lambda keeps the parsed DiagnosticResponse as the result body
                // unchanged.
                response.result(settingRepository) { it }
            } catch (e: Exception) {
                e.result()
            }
        }
}
