/*
 * Sends the driver's on or off job status and emits the server's reply as ResultData. It is a cold
 * Flow that runs the call on ioDispatcher each time it is collected and routes thrown errors to
 * emitJobStatusError.
 */
package com.zenvinia.mytaxidriver.main.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.main.data.remote.JobStatusApi
import com.zenvinia.mytaxidriver.main.domain.model.JobStatusResponse
import com.zenvinia.mytaxidriver.main.domain.repository.JobStatusRepository
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class JobStatusRepositoryImpl @Inject constructor(
    private val jobStatusApi: JobStatusApi,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher
) : JobStatusRepository {

    override fun changeJobStatus(status: Boolean): Flow<ResultData<JobStatusResponse>> = flow {
        // The Boolean goes out as an integer, true sending 1 and false sending 0, together with
        // the token and driver id from CommonPrefModel.
        val response = jobStatusApi.changeJobStatus(
            CommonPrefModel.accessTypeToken,
            CommonPrefModel.driverId,
            if (status) 1 else 0
        )
        emit(response.result(settingRepository) { it })
    }.catch { emitJobStatusError(it) }.flowOn(ioDispatcher)
}
