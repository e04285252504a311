/*
 * Each function returns a suspend block that captures its dates or offset and its view model.
 * Nothing is sent until the caller launches it. The token and driver id are read when the block
 * runs. The daily and range reports share the one responseLiveData of OrderDailyReportViewModel.
 * The weekly, monthly and transaction reports each post to their own LiveData on
 * OrderReportViewModel.
 */
package com.zenvinia.mytaxidriver.old.presentation.orderReport

import com.zenvinia.mytaxidriver.income.data.remote.request.OrderDailyIntervalReportRequest
import com.zenvinia.mytaxidriver.income.data.remote.request.OrderDailyReportRequest
import com.zenvinia.mytaxidriver.old.data.model.network.orderReport.OrderReportMonthlyRequest
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.util.C
import kotlinx.coroutines.CoroutineScope

// Request blocks of the legacy report view models; each posts the server's reply to its LiveData.

internal fun reportDailyRequest(fromDate: String, vm: OrderDailyReportViewModel): suspend CoroutineScope.() -> Unit = {
    vm.responseLiveData.postValue(
        vm.apiService.reportDailyAsync(
            CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, OrderDailyReportRequest(fromDate)
        ).await()
    )
}

/**
 * Posts to the same LiveData as reportDailyRequest. If both run, observers get whichever reply
 * posts last, even if it is not the one asked for last.
 */
internal fun reportDailyRangeRequest(fromDate: String, toDate: String, vm: OrderDailyReportViewModel): suspend CoroutineScope.() -> Unit = {
    vm.responseLiveData.postValue(
        vm.apiService.reportDailyIntervalAsync(
            CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, OrderDailyIntervalReportRequest(fromDate, toDate)
        ).await()
    )
}

/**
 * Uses the same interval request type as reportDailyRangeRequest, but a weekly endpoint and
 * responseWeeklyLiveData.
 */
internal fun reportWeeklyBlock(fromDate: String, toDate: String, vm: OrderReportViewModel): suspend CoroutineScope.() -> Unit = {
    vm.responseWeeklyLiveData.postValue(
        vm.apiService.reportWeeklyAsync(
            CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, OrderDailyIntervalReportRequest(fromDate, toDate)
        ).await()
    )
}

/**
 * year goes as an Int and month as a String, both passed unchanged into the request.
 */
internal fun reportMonthlyBlock(year: Int, month: String, vm: OrderReportViewModel): suspend CoroutineScope.() -> Unit = {
    vm.responseMonthlyLiveData.postValue(
        vm.apiService.reportMonthlyAsync(
            CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, OrderReportMonthlyRequest(year, month)
        ).await()
    )
}

/**
 * One page of C.LIMIT transactions from the given offset.
 */
internal fun debitCreditBlock(start: Int, vm: OrderReportViewModel): suspend CoroutineScope.() -> Unit = {
    vm.responseDebitCreditLiveData.postValue(
        vm.apiService.debitCreditAsync(
            CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, hashMapOf("start" to start, "skip" to C.LIMIT)
        ).await()
    )
}
