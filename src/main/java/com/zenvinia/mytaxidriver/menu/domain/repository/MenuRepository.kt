/*
 * Declares the menu screen's data source: profile and balance arrive as flows of ResultData, while
 * the notification count is a flow of bare Int values.
 */
package com.zenvinia.mytaxidriver.menu.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.menu.data.remote.response.BalanceResult
import com.zenvinia.mytaxidriver.profile.data.remote.response.MainProfileResponse
import kotlinx.coroutines.flow.Flow

interface MenuRepository {
    fun getDriverInfo(): Flow<ResultData<MainProfileResponse>>
    fun getDriverBalance(): Flow<ResultData<BalanceResult>>
    fun getNotificationsCount(): Flow<Int>
}
