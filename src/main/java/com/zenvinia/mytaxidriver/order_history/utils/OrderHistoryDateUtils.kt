/*
 * Turns a "yyyy-MM-dd" string into a label of day number, month name and either "today",
 * "yesterday" or the weekday name, each read from string resources. getDateOfMonthOrderHistory
 * parses the string into a Calendar and passes it to dayMonthWeekFormatOrderHistory, which builds
 * the label.
 */
package com.zenvinia.mytaxidriver.order_history.utils

import android.content.Context
import android.text.format.DateUtils

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.util.DateUtil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

object OrderHistoryDateUtils {

    fun getDateOfMonthOrderHistory(time: String, context: Context?): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        val instance: Calendar = GregorianCalendar.getInstance()
        // Any exception from parsing or from setting the calendar is caught here, and the result
        // is then an empty string.
        return try {
            val date = format.parse(time)
            instance.time = date
            dayMonthWeekFormatOrderHistory(instance, context)
        } catch (e: Exception) {
            ""
        }
    }

    fun dayMonthWeekFormatOrderHistory(cal: Calendar, context: Context?): String {
        val day = cal[Calendar.DAY_OF_MONTH].toString()
        // Calendar.MONTH runs from 0 and DAY_OF_WEEK runs from 1 for Sunday to 7, so the weekday
        // index is reduced by one to index the DateUtil array.
        val month = context?.getString(DateUtil.months[cal[Calendar.MONTH]])
        val week = context?.getString(DateUtil.weeks[cal[Calendar.DAY_OF_WEEK] - 1])
        return if (DateUtils.isToday(cal.timeInMillis)) {
            val today = context?.getString(R.string.today) ?: ""
            "$day $month, $today"
        } else if (isYesterday(cal.time)) {
            val yesterday = context?.getString(R.string.yesterday) ?: ""
            "$day $month, $yesterday"
        } else
            "$day $month, $week"
    }

    /**
     * A time counts as yesterday when the same time moved 24 hours later falls on the current day.
     */
    private fun isYesterday(d: Date): Boolean = DateUtils.isToday(d.time + DateUtils.DAY_IN_MILLIS)


}
