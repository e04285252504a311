/*
 * Declares the address lookups behind the region, district and village use cases. Districts are
 * keyed by a region code and villages by region plus soato code, each returned as a Flow of
 * ResultData.
 */
package com.zenvinia.mytaxidriver.self_employment.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.self_employment.domain.model.District
import com.zenvinia.mytaxidriver.self_employment.domain.model.Region
import com.zenvinia.mytaxidriver.self_employment.domain.model.Village
import kotlinx.coroutines.flow.Flow

interface AddressRepository {
    fun getRegions(): Flow<ResultData<List<Region>>>
    fun getDistricts(regionCode: Int): Flow<ResultData<List<District>>>
    fun getVillages(regionCode: Int, soatoCode: Int): Flow<ResultData<List<Village>>>
}
