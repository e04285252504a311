/*
 * Driver profile fetch as a fun interface, so any lambda returning this ResultData flow implements
 * it.
 */
package com.zenvinia.mytaxidriver.menu.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.profile.data.remote.response.MainProfileResponse
import kotlinx.coroutines.flow.Flow

fun interface GetDriverUseCase : () -> Flow<ResultData<MainProfileResponse>>
