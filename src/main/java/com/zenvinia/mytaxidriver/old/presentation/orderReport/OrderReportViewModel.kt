/*
 * Keeps three LiveData fields, one each for weekly, monthly and debit/credit report results, and
 * starts each request through launchWithExceptionHandler. Each request method builds a block from
 * its arguments plus this view model and hands it to that launcher.
 */
package com.zenvinia.mytaxidriver.old.presentation.orderReport

import androidx.lifecycle.MutableLiveData
import com.zenvinia.mytaxidriver.old.api.json.OrderReportResult
import com.zenvinia.mytaxidriver.old.api.json.OrderWeeklyReportResult
import com.zenvinia.mytaxidriver.old.model.MyBalanceListItem
import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel

class OrderReportViewModel : CleanableViewModel() {

    val responseWeeklyLiveData = MutableLiveData<OrderWeeklyReportResult>()
    val responseMonthlyLiveData = MutableLiveData<OrderReportResult>()
    val responseDebitCreditLiveData = MutableLiveData<List<MyBalanceListItem>>()

    /**
     * fromDate and toDate are passed to the block unchanged, so their format is whatever the block
     * expects.
     */
    fun getReportWeekly(fromDate: String, toDate: String) {
        launchWithExceptionHandler(reportWeeklyBlock(fromDate, toDate, this))
    }

    fun getReportMonthly(year:Int, month:String) {
        launchWithExceptionHandler(reportMonthlyBlock(year,month,this))
    }

    fun getDebitCredit(start: Int) {
        launchWithExceptionHandler(debitCreditBlock(start,this))
    }
}
