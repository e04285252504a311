/*
 * Supplies the balance as a String stream, each value wrapped in ResultData.
 */
package com.zenvinia.mytaxidriver.income.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import kotlinx.coroutines.flow.Flow

interface BalanceRepository {
    fun getBalance(): Flow<ResultData<String>>
}
