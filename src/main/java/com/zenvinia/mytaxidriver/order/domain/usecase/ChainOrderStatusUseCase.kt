/*
 * SAM interface mapping a Boolean to a Flow of ResultData<Boolean>, so a lambda can implement it.
 */
package com.zenvinia.mytaxidriver.order.domain.usecase

import com.zenvinia.mytaxidriver.core.data.remote.ResultData

import kotlinx.coroutines.flow.Flow

fun interface ChainOrderStatusUseCase : (Boolean) -> Flow<ResultData<Boolean>>
