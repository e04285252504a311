/*
 * Declares a one-shot suspend lookup of the ETA between two tracked locations, with the outcome
 * wrapped in ResultData.
 */
package com.zenvinia.mytaxidriver.order_arriving.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.order_arriving.data.remote.response.ETAResponse

interface ETARepository {

    /**
     * Both endpoints are passed explicitly, and the call suspends until one result is ready.
     */
    suspend fun getETA(fromLocation: TrackLocation, toLocation: TrackLocation): ResultData<ETAResponse>
}
