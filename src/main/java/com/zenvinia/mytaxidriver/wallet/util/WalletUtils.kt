package com.zenvinia.mytaxidriver.wallet.util

import android.content.Context
import com.zenvinia.mytaxidriver.old.util.DateUtil
import java.util.Calendar

object WalletUtils {

    /** Transaction group header, e.g. "5 May", from epoch milliseconds. */
    fun dayMonthFormatWithDeclination(timeMillis: Long, context: Context): String =
        DateUtil.dayMonthFormatWithDeclination(Calendar.getInstance().apply { timeInMillis = timeMillis }, context)

    /** Day and month of the server's "yyyy-MM-dd…" top-up date; "" when there is none. */
    fun lastFillBalanceDate(lastFillDate: String, context: Context): String =
        DateUtil.getDateOfMonthForEnergyHistory(lastFillDate, context)

    /** Keeps the first name and shortens the rest to initials: "Aziz Karimov" gives "Aziz K.". */
    fun maskedFullName(fullName: String): String =
        fullName.trim().split(" ").filter { it.isNotEmpty() }
            .mapIndexed { index, part -> if (index == 0) part else "${part.first()}." }
            .joinToString(" ")

    /** Date and time of the receipt, "dd.MM.yyyy HH:mm". */
    fun convertToDate(): String = DateUtil.dateHourMinuteFormat()
}

/** SMS resend countdown as "mm:ss". */
fun formatTimerTime(timeInSeconds: Int): String = "%02d:%02d".format(timeInSeconds / 60, timeInSeconds % 60)
