/*
 * Models taxi park info loading as a function type with no arguments, so a matching lambda can
 * implement it.
 */
package com.zenvinia.mytaxidriver.profile.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.profile.data.remote.response.TaxiParkInfoResponse

import kotlinx.coroutines.flow.Flow

fun interface TaxiParkUseCase : () -> Flow<ResultData<TaxiParkInfoResponse>>
