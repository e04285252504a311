/*
 * Links the tariff API with the local TariffDao. getList and save go to the server and, only on
 * success, update the table before emitting; getBaseTariff and the two counts read the table
 * alone. Both network flows read the token and driver id from CommonPrefModel at collection time
 * and run on ioDispatcher via flowOn. They route thrown failures, DAO failures included, to their
 * own handler. getBaseTariff is a plain suspend DAO call with no dispatcher switch here.
 */
package com.zenvinia.mytaxidriver.tariff.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.tariff.data.remote.TariffApi
import com.zenvinia.mytaxidriver.tariff.data.remote.request.SaveTariffRequest
import com.zenvinia.mytaxidriver.tariff.data.room.TariffDao
import com.zenvinia.mytaxidriver.tariff.data.room.entity.Tariff
import com.zenvinia.mytaxidriver.tariff.domain.repository.TariffRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The server list is stored in the tariff table, which the map reads for the base tariff and the
 * counts; a saved choice is written to both.
 */
class TariffRepositoryImpl @Inject constructor(
    private val tariffApi: TariffApi,
    private val tariffDao: TariffDao,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher
) : TariffRepository {

    override fun getList(): Flow<ResultData<List<Tariff>>> = flow {
        val response = tariffApi.fetch(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId)
        // The lambda picks tariffList out of the body, so Success carries the list itself, not the
        // whole response.
        val result = response.result(settingRepository) { it.tariffList }
        // Rows are stored before emit, so a collector that receives Success already finds them in
        // the table. An error result leaves the table as it was.
        if (result is ResultData.Success) tariffDao.insertAll(result.t)
        emit(result)
    }.catch { emitGetListFailure(it) }.flowOn(ioDispatcher)

    override suspend fun getBaseTariff(): Tariff? = tariffDao.getBaseTariff()

    /**
     * Both counts come straight from the DAO; no request is made.
     */
    override fun getAllTariffCount(): Flow<Int> = tariffDao.getAllTariffCountFlow()

    override fun getEnabledTariffCount(): Flow<Int> = tariffDao.getEnabledTariffCountFlow()

    /**
     * listDb and list are independent: list is sent to the server and listDb is written locally.
     * The caller must make both describe the same choice.
     */
    override fun save(listDb: List<Tariff>, list: List<SaveTariffRequest.Tariff>): Flow<ResultData<String>> = flow {
        val response = tariffApi.save(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, SaveTariffRequest(list))
        // A null message becomes an empty string, so Success always carries a non-null String.
        val result = response.result(settingRepository) { it.message.orEmpty() }
        if (result is ResultData.Success) tariffDao.updateTariff(listDb)
        emit(result)
    }.catch { emitSaveFailure(it) }.flowOn(ioDispatcher)
}
