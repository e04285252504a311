/*
 * Domain contract that exposes the support contact as a flow of ResultData states.
 */
package com.zenvinia.mytaxidriver.support.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.old.data.model.network.supportContact.SupportContactResponse
import kotlinx.coroutines.flow.Flow

interface SupportRepository {
    fun getContact(): Flow<ResultData<SupportContactResponse>>
}
