/*
 * Loads the address lists used for self-employment: regions, districts of a region, and villages
 * for a region and soatoCode, each as a cold flow emitting one ResultData. Only the token from
 * CommonPrefModel is sent, with no driver id; the codes come from the caller. Failures go to a
 * per-list error handler instead of Throwable.result(). flowOn runs both the request and the
 * handler on ioDispatcher.
 */
package com.zenvinia.mytaxidriver.self_employment.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.self_employment.data.remote.SelfEmploymentApi
import com.zenvinia.mytaxidriver.self_employment.domain.model.District
import com.zenvinia.mytaxidriver.self_employment.domain.model.Region
import com.zenvinia.mytaxidriver.self_employment.domain.model.Village
import com.zenvinia.mytaxidriver.self_employment.domain.repository.AddressRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AddressRepositoryImpl @Inject constructor(
    private val selfEmploymentApi: SelfEmploymentApi,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher
) : AddressRepository {

    override fun getRegions(): Flow<ResultData<List<Region>>> = flow {
        // For each failure a new RegionsErrorHandler is created and invoked with the collector
        // (this) and the throwable, so whatever it emits reaches the same collector. A failed
        // request means no result was emitted before it.
        emit(selfEmploymentApi.getRegions(CommonPrefModel.accessTypeToken).result(settingRepository) { it })
    }.catch { RegionsErrorHandler()(this, it) }.flowOn(ioDispatcher)

    override fun getDistricts(regionCode: Int): Flow<ResultData<List<District>>> = flow {
        emit(selfEmploymentApi.getDistricts(CommonPrefModel.accessTypeToken, regionCode).result(settingRepository) { it })
    }.catch { DistrictsErrorHandler()(this, it) }.flowOn(ioDispatcher)

    /**
     * Both codes go straight to the API. They are the only inputs that change between calls, so
     * every distinct pair is a separate request.
     */
    override fun getVillages(regionCode: Int, soatoCode: Int): Flow<ResultData<List<Village>>> = flow {
        emit(selfEmploymentApi.getVillages(CommonPrefModel.accessTypeToken, regionCode, soatoCode).result(settingRepository) { it })
    }.catch { VillagesErrorHandler()(this, it) }.flowOn(ioDispatcher)
}
