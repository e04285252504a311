/*
 * Holds the totals response LiveData and starts the totals request through the base class
 * launcher, either for a single start date or for a from-to date range.
 */
package com.zenvinia.mytaxidriver.old.presentation.orderReport

import androidx.lifecycle.MutableLiveData
import com.zenvinia.mytaxidriver.income.data.remote.response.OrderDailyReportResult
import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel

class OrderDailyReportViewModel : CleanableViewModel() {

    val responseLiveData = MutableLiveData<OrderDailyReportResult>()

    fun getReportDaily(fromDate: String) {
        launchWithExceptionHandler(reportDailyRequest(fromDate, this))
    }

    fun getReportDaily(fromDate: String, toDate: String) {
        launchWithExceptionHandler(reportDailyRangeRequest(fromDate, toDate, this))
    }
}
