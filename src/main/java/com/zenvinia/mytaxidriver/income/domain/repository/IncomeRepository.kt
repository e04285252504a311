/*
 * Declares three report queries, each returning a Flow of ResultData around an
 * OrderReportResponse; they differ only in their date arguments.
 */
package com.zenvinia.mytaxidriver.income.domain.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.income.data.remote.response.OrderReportResponse
import kotlinx.coroutines.flow.Flow

interface IncomeRepository {
        fun daily(date: String): Flow<ResultData<OrderReportResponse>>
        fun dailyInterval(fromDate: String, toDate: String): Flow<ResultData<OrderReportResponse>>
        fun monthLy(monthYear: String): Flow<ResultData<OrderReportResponse>>
}
