/*
 * Asks the server for the driver's legal status and emits the reply as ResultData. Each collection
 * of the cold Flow makes one call on ioDispatcher, and any thrown error goes to
 * emitLegalStatusError.
 */
package com.zenvinia.mytaxidriver.main.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.main.data.remote.MainApi
import com.zenvinia.mytaxidriver.main.domain.model.LegalStatusResponse
import com.zenvinia.mytaxidriver.main.domain.repository.LegalStatusRepository
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LegalStatusRepositoryImpl @Inject constructor(
    private val mainApi: MainApi,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher
) : LegalStatusRepository {

    override fun checkLegalStatus(checkFromProvider: Boolean): Flow<ResultData<LegalStatusResponse>> = flow {
        // checkFromProvider is forwarded as given, beside the token and driver id read from
        // CommonPrefModel at collection time, so changes to those preferences affect the next
        // collection.
        val response = mainApi.checkLegalStatus(
            CommonPrefModel.accessTypeToken,
            CommonPrefModel.driverId,
            checkFromProvider
        )
        emit(response.result(settingRepository) { it })
    }.catch { emitLegalStatusError(it) }.flowOn(ioDispatcher)
}
