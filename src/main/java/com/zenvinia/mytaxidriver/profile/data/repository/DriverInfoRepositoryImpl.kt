/*
 * Loads the driver's profile sections (main profile, personal info, car, driver info and taxi
 * park) as cold flows that each emit one ResultData. Every flow calls one DriverInfoApi endpoint
 * with the token and driver id from CommonPrefModel and converts the Response with
 * result(settingRepository). Any thrown failure is mapped to a ResultData through
 * Throwable.result(). flowOn moves the request and the catch block onto ioDispatcher, while the
 * collector stays in its own context.
 */
package com.zenvinia.mytaxidriver.profile.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.menu.data.remote.response.DriverNewInfoResult
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.profile.data.remote.DriverInfoApi
import com.zenvinia.mytaxidriver.profile.data.remote.response.CarInfoResponse
import com.zenvinia.mytaxidriver.profile.data.remote.response.MainProfileResponse
import com.zenvinia.mytaxidriver.profile.data.remote.response.PersonalInfoResponse
import com.zenvinia.mytaxidriver.profile.data.remote.response.TaxiParkInfoResponse
import com.zenvinia.mytaxidriver.profile.domain.repository.DriverInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DriverInfoRepositoryImpl @Inject constructor(
    private val driverInfoApi: DriverInfoApi,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher
) : DriverInfoRepository {

    /**
     * Nothing runs until the flow is collected. Each collection sends a new request with the
     * credentials current at that moment, so collecting twice means two requests.
     */
    override fun getMainProfile(): Flow<ResultData<MainProfileResponse>> = flow {
        // catch only sees failures upstream of it, from the request or the conversion. An
        // exception thrown by the collector while handling the emitted value is not turned into a
        // ResultData. { it } keeps the body as the payload.
        emit(driverInfoApi.getMainProfile(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId).result(settingRepository) { it })
    }.catch { emit(it.result()) }.flowOn(ioDispatcher)

    override fun getPersonalInfo(): Flow<ResultData<PersonalInfoResponse>> = flow {
        emit(driverInfoApi.getPersonalInfo(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId).result(settingRepository) { it })
    }.catch { emit(it.result()) }.flowOn(ioDispatcher)

    override fun getCarInfo(): Flow<ResultData<CarInfoResponse>> = flow {
        emit(driverInfoApi.getCarInfo(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId).result(settingRepository) { it })
    }.catch { emit(it.result()) }.flowOn(ioDispatcher)

    override fun getDriverInfo(): Flow<ResultData<DriverNewInfoResult>> = flow {
        emit(driverInfoApi.getDriverInfo(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId).result(settingRepository) { it })
    }.catch { emit(it.result()) }.flowOn(ioDispatcher)

    override fun getTaxiParkInfo(): Flow<ResultData<TaxiParkInfoResponse>> = flow {
        emit(driverInfoApi.getTaxiParkInfo(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId).result(settingRepository) { it })
    }.catch { emit(it.result()) }.flowOn(ioDispatcher)
}
