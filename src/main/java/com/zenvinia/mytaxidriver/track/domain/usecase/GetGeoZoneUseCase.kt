package com.zenvinia.mytaxidriver.track.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import kotlinx.coroutines.flow.Flow

/**
 * Invoking it writes nothing; the file write runs only while the Flow is collected.
 */
interface GetGeoZoneUseCase : () -> Flow<ResultData<String>>
