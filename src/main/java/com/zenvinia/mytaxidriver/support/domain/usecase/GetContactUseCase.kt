/*
 * Functional interface over a no-argument function returning the contact flow, so a method
 * reference can implement it.
 */
package com.zenvinia.mytaxidriver.support.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.old.data.model.network.supportContact.SupportContactResponse
import kotlinx.coroutines.flow.Flow

fun interface GetContactUseCase : () -> Flow<ResultData<SupportContactResponse>>
