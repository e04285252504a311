/*
 * Function type for the use case: invoking it yields a ResultData-wrapped flow of tariffs.
 */
package com.zenvinia.mytaxidriver.tariff.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.tariff.data.room.entity.Tariff
import kotlinx.coroutines.flow.Flow

fun interface GetTariffUseCase : () -> Flow<ResultData<List<Tariff>>>
