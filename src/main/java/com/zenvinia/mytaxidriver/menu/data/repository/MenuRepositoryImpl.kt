/*
 * Fetches the driver's profile and balance from DriverApi as single-result flows, and passes the
 * local unread notification count through from NotificationDao. Both network flows read the access
 * token and driver id from CommonPrefModel at collection time. Each maps its response through
 * result(settingRepository) with an identity transform and hands any thrown exception to its own
 * error handler. Both run on ioDispatcher.
 */
package com.zenvinia.mytaxidriver.menu.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.menu.data.remote.DriverApi
import com.zenvinia.mytaxidriver.menu.data.remote.response.BalanceResult
import com.zenvinia.mytaxidriver.menu.domain.repository.MenuRepository
import com.zenvinia.mytaxidriver.notification.data.room.NotificationDao
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.profile.data.remote.response.MainProfileResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MenuRepositoryImpl @Inject constructor(
    private val driverApi: DriverApi,
    private val notificationDao: NotificationDao,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher
) : MenuRepository {

    /**
     * catch and the request both sit upstream of flowOn, so the network call, the mapping and the
     * error handler all run on ioDispatcher. The preferences are read anew on every collection.
     */
    override fun getDriverInfo(): Flow<ResultData<MainProfileResponse>> = flow {
        val response = driverApi.getDriverInfo(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId)
        emit(response.result(settingRepository) { it })
    }.catch { getDriverInfoError(it) }.flowOn(ioDispatcher)

    /**
     * This is built the same way as getDriverInfo, but it calls getBalance and routes errors to
     * getDriverBalanceError.
     */
    override fun getDriverBalance(): Flow<ResultData<BalanceResult>> = flow {
        val response = driverApi.getBalance(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId)
        emit(response.result(settingRepository) { it })
    }.catch { getDriverBalanceError(it) }.flowOn(ioDispatcher)

    /**
     * This returns the DAO's flow unchanged, so it emits again each time the notification table
     * changes.
     */
    override fun getNotificationsCount(): Flow<Int> = notificationDao.getUnreadNotificationCountFlow()
}
