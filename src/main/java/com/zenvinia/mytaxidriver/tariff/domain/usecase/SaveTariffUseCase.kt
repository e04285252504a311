/*
 * Function type for saving tariffs: takes the edited tariff list and the enabled-id holder, and
 * returns a ResultData flow of a String.
 */
package com.zenvinia.mytaxidriver.tariff.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.tariff.data.room.entity.Tariff
import com.zenvinia.mytaxidriver.tariff.presentation.TariffEnabledListJson
import kotlinx.coroutines.flow.Flow

fun interface SaveTariffUseCase :
    (List<Tariff>, TariffEnabledListJson) -> Flow<ResultData<String>>
