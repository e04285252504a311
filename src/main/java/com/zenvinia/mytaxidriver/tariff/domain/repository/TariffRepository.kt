/*
 * Declares the data access the tariff use cases depend on: a ResultData-wrapped flow of the tariff
 * list, the base tariff, live counts of all and enabled tariffs, and a save.
 */
package com.zenvinia.mytaxidriver.tariff.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.tariff.data.remote.request.SaveTariffRequest
import com.zenvinia.mytaxidriver.tariff.data.room.entity.Tariff
import kotlinx.coroutines.flow.Flow

interface TariffRepository {

    fun getList(): Flow<ResultData<List<Tariff>>>
    suspend fun getBaseTariff(): Tariff?
    fun getAllTariffCount(): Flow<Int>
    fun getEnabledTariffCount(): Flow<Int>

    fun save(listDb: List<Tariff>, list: List<SaveTariffRequest.Tariff>): Flow<ResultData<String>>

}
