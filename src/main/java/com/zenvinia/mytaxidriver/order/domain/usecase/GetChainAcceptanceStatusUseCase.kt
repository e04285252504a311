/*
 * A functional interface, so a lambda returning a Flow of ResultData<Boolean> can implement it.
 */
package com.zenvinia.mytaxidriver.order.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData

import kotlinx.coroutines.flow.Flow

fun interface GetChainAcceptanceStatusUseCase : () -> Flow<ResultData<Boolean>>
