/*
 * Declares the data source for driver profile screens as five read-only calls. Each takes no
 * arguments and returns a Flow of ResultData around one response type.
 */
package com.zenvinia.mytaxidriver.profile.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.menu.data.remote.response.DriverNewInfoResult
import com.zenvinia.mytaxidriver.profile.data.remote.response.CarInfoResponse
import com.zenvinia.mytaxidriver.profile.data.remote.response.MainProfileResponse
import com.zenvinia.mytaxidriver.profile.data.remote.response.PersonalInfoResponse
import com.zenvinia.mytaxidriver.profile.data.remote.response.TaxiParkInfoResponse

import kotlinx.coroutines.flow.Flow

interface DriverInfoRepository {
    fun getMainProfile(): Flow<ResultData<MainProfileResponse>>

    fun getPersonalInfo(): Flow<ResultData<PersonalInfoResponse>>

    fun getCarInfo(): Flow<ResultData<CarInfoResponse>>

    /**
     * Unlike the other four calls, this result type comes from the menu package, not the profile
     * response package.
     */
    fun getDriverInfo(): Flow<ResultData<DriverNewInfoResult>>

    fun getTaxiParkInfo(): Flow<ResultData<TaxiParkInfoResponse>>
}
