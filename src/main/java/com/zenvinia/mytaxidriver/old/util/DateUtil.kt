/*
 * Converts between epoch milliseconds, server timestamp text and display strings for the app.
 * Timestamp text is read as "yyyy-MM-dd HH:mm:ss" with "yyyy-MM-dd HH:mm" as a fallback, and many
 * callers first turn an ISO "T" separator into a space. Month names come from the string resource
 * ids held in the arrays below, countdowns render as "h:mm:ss", and Russian "ago" phrases pick a
 * plural form through ruNumFormat. Most output uses the device's default zone, but
 * serverTextFormat, dayMonthYearFormat(Date), hourMinuteFormatUnix and parseTimeTZ each fix their
 * own zone. Parse failures usually become "", null or 0, while some paths throw through !!.
 */
package com.zenvinia.mytaxidriver.old.util

import android.content.Context
import com.zenvinia.mytaxidriver.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.Calendar
import kotlin.math.abs
import org.joda.time.DateTime

/**
 * Its only state is the three resource-id arrays. Each method builds its own SimpleDateFormat, so
 * no formatter is shared between calls.
 */
object DateUtil {
    /**
     * Indexed by Calendar.MONTH, so index 0 is January. getMonthRuName, both dayMonthFormat
     * overloads and dayMonthYearFormat(String, Context) index it directly, and an index outside
     * 0..11 throws. It is a var, so reassigning it changes all of those outputs.
     */
    var months = intArrayOf(
        R.string.january, R.string.february, R.string.march,
        R.string.april, R.string.may, R.string.june, R.string.july, R.string.august,
        R.string.september, R.string.october, R.string.november, R.string.december
    )

    /**
     * Uses the same 0-based month index as months, but holds the declined forms. Only
     * dayMonthFormatWithDeclination reads it.
     */
    var monthsWidthDeclination = intArrayOf(
        R.string.january_2, R.string.february_2, R.string.march_2,
        R.string.april_2, R.string.may_2, R.string.june_2, R.string.july_2, R.string.august_2,
        R.string.september_2, R.string.october_2, R.string.november_2, R.string.december_2
    )

    /**
     * Index 0 is Sunday, so a Calendar.DAY_OF_WEEK value (1 = Sunday) needs one subtracted before
     * indexing.
     */
    var weeks = intArrayOf(
        R.string.sunday, R.string.monday, R.string.tuesday, R.string.wednesday,
        R.string.thursday, R.string.friday, R.string.saturday
    )

    /**
     * Recomputed on every read from the TimeUtil clock and formatted in the default zone.
     */
    val currentTimeText: String
        get() {
        val calendar = GregorianCalendar.getInstance().apply { time = Date(TimeUtil.currentTimeMillis()) }

        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.time)
    }

    /**
     * Round-tripping through a Calendar gives the same text as formatting Date(time) directly.
     */
    fun currentTimeText(time: Long): String {
        val calendar = GregorianCalendar.getInstance()
            .apply { this.time = Date(time) }
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.time)
    }

    fun getMonthRuName(month: Int, context: Context): String {
        return context.getString(months[month])
    }

    /**
     * Reads the position month of the R.array.months_name resource array. A position outside that
     * array throws.
     */
    fun getMonthEnName(month: Int, context: Context): String {
        return context.resources.getStringArray(R.array.months_name)[month]
    }

	/**
	 * Uses a fixed offset of 5 * 3600 * 1000 = 18,000,000 ms regardless of the device zone, so
	 * epoch 0 formats with clock time 05:00:00.
	 */
	fun serverTextFormat(milliseconds: Long?): String {
        if (milliseconds == null) return ""
        val date = Date(milliseconds
        )


        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        sdf.timeZone = SimpleTimeZone((5 * 3600) * 1000, "Tashkent")
        return sdf.format(date)
    }

	fun getCurrentTimeText(delta: Long): String {
		val current = Date()
		// delta shifts the clock before formatting. For example, -60000 yields the time one minute
		// earlier.
		current.setTime(TimeUtil.currentTimeMillis() + delta)
		val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
		return sdf.format(current)
	}

	/**
	 * Reads only the leading "yyyy-MM-dd", because DateFormat.parse(String) ignores trailing text,
	 * so a full timestamp also works. Any failure returns "".
	 */
	fun getDateOfMonthForEnergyHistory(time: String, context: Context?): String {
		val sdf = SimpleDateFormat("yyyy-MM-dd")
		val cal = GregorianCalendar.getInstance()
		try {
			val date = sdf.parse(time)
			cal.time = date!!
			return dayMonthFormatWithDeclination(cal, context)
		} catch (e: Exception) {
		}

		return ""
	}

    /**
     * Same parsing as getDateOfMonthForEnergyHistory, but uses the plain month names from months.
     */
    fun getDateOfMonth(time: String, context: Context?): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val cal = GregorianCalendar.getInstance()
        try {
            val date = sdf.parse(time)
            cal.time = date!!
            return dayMonthFormat(cal, context)
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Joda parses the ISO text and reports the fields in its default zone. The hour is unpadded
     * and the minute padded, so a time of 09:05 gives "9:05". Text Joda cannot parse throws and is
     * not caught.
     */
    fun getHourAndMinuteFormat(dateTimeJoda: String?): String {
        val dateTimeJoda1 = dateTimeJoda ?: return ""
        val formDate = DateTime(dateTimeJoda1)
        return String.format("%d:%02d", formDate.hourOfDay, formDate.minuteOfHour)
    }

    fun getTimeHourMinuteText(time: Long): String {
        val current = Date()

        current.setTime(time)

        val sdf = SimpleDateFormat("HH:mm")

        val timeText = sdf.format(current)

        return timeText

    }

    /**
     * The value is divided by 60 only once to get minutes, then split into hours and minutes. For
     * example, 3900 gives 65, so the format receives 1 and 5. A null context returns null.
     */
    fun getHourMinuteText(milliseconds: Long, context: Context?): String? {
        val duration = milliseconds / 60
        val format = context?.getString(R.string.hour_minute_format)
        format?.let { return it.format(duration / 60, duration % 60) }

        return null
    }

    /**
     * The text holds epoch seconds, multiplied by 1000 here. Null or non-numeric text throws
     * NullPointerException through !!.
     */
    fun getHourMinuteText(_timeString: String?): String {
        val current = Date()

        current.setTime(_timeString?.toLongOrNull()!! * 1000)

        val sdf = SimpleDateFormat("HH:mm")

        val timeText = sdf.format(current)

        return timeText
    }

	/**
	 * Unlike the String overload, this takes epoch milliseconds.
	 */
	fun getHourMinuteText(dateUnix: Long): String {
		val date = Date()
		date.time = dateUnix
		val sdf = SimpleDateFormat("HH:mm")
		return sdf.format(date)
	}

    /**
     * Whole minutes from the parsed time to now, truncated, so 90 seconds gives 1. Text neither
     * pattern parses throws through !!, while null returns 0.
     */
    fun getMinuteInterval(saveTimeText: String?): Int {
        if (saveTimeText == null) {
            return 0
        }
        val from = parseDate(saveTimeText)
        val current = Date()
        current.setTime(TimeUtil.currentTimeMillis())
        return ((current.time - from!!.time) / (1000 * 60)).toInt()
    }

    /**
     * delta is added to the clock before subtracting, and a null delta throws. Unparseable text
     * returns 0.
     */
    fun getSecondsInterval(saveTimeText: String?, delta: Long?): Int {
        if (saveTimeText == null) {
            return 0
        }
        val from = parseDate(saveTimeText)
        val current = Date()
        current.setTime(TimeUtil.currentTimeMillis() + delta!!)
        return if (from == null) 0 else ((current.time - from.time) / 1000).toInt()
    }

    fun getSecondsInterval(saveTimeText: String?): Int {
        if (saveTimeText == null) {
            return 0
        }
        val from = parseDate(saveTimeText)
        val current = Date()
        current.setTime(TimeUtil.currentTimeMillis())
        return if (from == null) 0 else ((current.time - from.time) / 1000).toInt()
    }

    /**
     * Takes epoch milliseconds. The result is negative when saveTimeText lies in the future.
     */
    fun getSecondsInterval(saveTimeText: Long?): Int {
        return if (saveTimeText != null) ((TimeUtil.currentTimeMillis() - saveTimeText) / 1000).toInt() else 0
    }

    /**
     * Signed (to minus from) and truncated toward zero. Null or unparseable input gives 0.
     */
    fun getMinuteInterval(from: String?, to: String?): Int {
        if (from == null || to == null) {
            return 0
        }
        val DateFrom = parseDate(from)
        val DateTo = parseDate(to)
        return if (DateFrom == null || DateTo == null) 0 else ((DateTo.time - DateFrom.time) / (1000 * 60)).toInt()
    }

    /**
     * The absolute value makes argument order irrelevant. Unparseable text throws through !!.
     */
    fun getSecondIntervalInt(from: String?, to: String?): Int {
        if (from == null || to == null) {
            return 0
        }
        val DateFrom = parseDate(from)
        val DateTo = parseDate(to)
        return Math.abs(((DateTo!!.time - DateFrom!!.time) / 1000).toInt())
    }

    /**
     * Same as getSecondIntervalInt, but without narrowing to Int.
     */
    fun getSecondInterval(from: String?, to: String?): Long {
        if (from == null || to == null) {
            return 0
        }
        val DateFrom = parseDate(from)
        val DateTo = parseDate(to)
        return Math.abs((DateTo!!.time - DateFrom!!.time) / 1000)
    }

    /**
     * The seconds pattern must be tried first: parse ignores trailing text, so the minute pattern
     * would also accept "…:ss" text and silently drop the seconds. A "T" separator is not replaced
     * here, so ISO text fails both patterns. Null and unparseable input both return null after
     * printing stack traces.
     */
    fun parseDate(date: String?): Date? {
        val sdfET = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val sdfETS = SimpleDateFormat("yyyy-MM-dd HH:mm")
        var parsed: Date? = null
        try {
            parsed = sdfET.parse(date)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                parsed = sdfETS.parse(date)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }

        }
        return parsed
    }

    /**
     * Both try blocks run. The second one also parses text that has seconds, because trailing
     * characters are ignored, so its result overwrites the first. The output is unchanged since
     * only day, month, hour and minute are shown. It returns "" when neither pattern parses.
     */
    fun dayMonthHourMinuteFormat(mDateText: String?, context: Context?): String {
        if (mDateText == null) return ""
        var date = mDateText.replace("T", " ")
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val sdfS = SimpleDateFormat("yyyy-MM-dd HH:mm")
        var str = ""
        var cal = GregorianCalendar.getInstance()
        try {
            cal.time = sdf.parse(date)!!
            str = dayMonthFormat(cal, context)
            str += " • " + hourMinuteFormat(sdf.parse(date)!!)
        } catch (ignored: Exception) {
        }

        try {
            cal.time = sdfS.parse(date)!!
            str = dayMonthFormat(cal, context)
            str += " • " + hourMinuteFormat(sdfS.parse(date)!!)
        } catch (ignored: Exception) {
        }

        return str
    }

    /**
     * Null input returns "", but unparseable text returns null. The seconds pattern is reached
     * only when the minute pattern throws.
     */
    fun hourMinuteFormat(mDateText: String?): String? {
        if (mDateText == null) return ""
        val date = mDateText.replace("T", " ")
        val sdfS = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            return hourMinuteFormat(sdfS.parse(date)!!)
        } catch (ignored: Exception) {
        }

        try {
            return hourMinuteFormat(sdf.parse(date)!!)
        } catch (ignored: Exception) {
        }

        return null
    }

    /**
     * Same parsing as hourMinuteFormat(String?), rendered as "dd.MM.yyyy HH:mm".
     */
    fun orderDetailsHourMinuteFormat(mDateText: String?): String? {
        if (mDateText == null) return ""
        val date = mDateText.replace("T", " ")
        val sdfS = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            return dateHourMinuteFormat(sdfS.parse(date)!!)
        } catch (ignored: Exception) {
        }

        try {
            return dateHourMinuteFormat(sdf.parse(date)!!)
        } catch (ignored: Exception) {
            return null
        }

    }

    /**
     * Renders "dd.MM.yyyy" in the default zone through dayMonthYearFormat(Long).
     */
    fun dayMonthYearFormat(mDateText: String?): String? {
        if (mDateText == null) return ""
        val date = mDateText.replace("T", " ")
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val sdfS = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            return dayMonthYearFormat(sdf.parse(date)!!.time)
        } catch (ignored: Exception) {
        }

        try {
            return dayMonthYearFormat(sdfS.parse(date)!!.time)
        } catch (ignored: Exception) {
            return null
        }

    }

    /**
     * No "T" replacement is done here. If neither pattern parses, date stays null, !! throws
     * inside the try, and null is returned. An invalid pattern makes the SimpleDateFormat
     * constructor throw outside any try.
     */
    fun format(serverTime: String, pattern: String): String? {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val sdfS = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var date: Date? = null
        try {
            date = sdf.parse(serverTime)
        } catch (ignored: Exception) {
            try {
                date = sdfS.parse(serverTime)
            } catch (ex: Exception) {
            }

        }

        val sdfPattern = SimpleDateFormat(pattern)
        try {
            return sdfPattern.format(date!!)
        } catch (ignored: Exception) {
            return null
        }

    }

    /**
     * The day is unpadded Calendar.DATE (1-based). The month indexes monthsWidthDeclination by the
     * 0-based Calendar.MONTH.
     */
    fun dayMonthFormatWithDeclination(cal: Calendar, context: Context?): String {
        return cal.get(Calendar.DATE).toString() + " " + context?.getString(monthsWidthDeclination[cal.get(Calendar.MONTH)])
    }

    /**
     * The result comes from cal, which holds the last successful parse, or the current time if
     * neither pattern parses. Switching cal to GMT+5 recomputes its fields, so the day and month
     * are as seen at that offset.
     */
    fun dayMonthFormat(dateText: String, context: Context?): String {
        var dateText: String? = dateText
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val sdfS = SimpleDateFormat("yyyy-MM-dd HH:mm")
        var str = ""
        var cal = GregorianCalendar.getInstance()
        try {
            cal.time = sdf.parse(dateText)
            str = dayMonthFormat(cal, context)
            str += " • " + hourMinuteFormat(sdf.parse(dateText!!)!!)
        } catch (ignored: Exception) {
        }

        try {
            cal.time = sdfS.parse(dateText)
            str = dayMonthFormat(cal, context)
            str += " • " + hourMinuteFormat(sdfS.parse(dateText!!)!!)
        } catch (ignored: Exception) {
        }

        cal.timeZone = TimeZone.getTimeZone("GMT+5")
        return cal.get(Calendar.DATE).toString() + " " + context?.getString(
            months.get(
                cal.get(
                    Calendar.MONTH
                )
            )
        )
    }

    /**
     * If parsing fails, calendar keeps the current time, so unparseable text yields the "today"
     * string. Otherwise the result is today, yesterday, or "day month".
     */
    fun dayMonthYearFormat(dateText: String, context: Context): String {
        var dateText = dateText
        val sdf = SimpleDateFormat("dd.MM.yyyy")
        val calendar = GregorianCalendar.getInstance()
        try {
            calendar.time = sdf.parse(dateText)!!
        } catch (ignored: Exception) {
        }

        return if (android.text.format.DateUtils.isToday(calendar.time.time)) {
            context.getString(R.string.today)
        } else if (isYesterday(calendar.time)) {
            context.getString(R.string.yesterday)
        } else {
            calendar.get(Calendar.DATE).toString() + " " + context.getString(months.get(calendar.get(Calendar.MONTH)))
        }
    }

    /**
     * True when d plus exactly 24 hours falls on today's date.
     */
    private fun isYesterday(d: Date): Boolean {
        return android.text.format.DateUtils.isToday(d.time + 24 * 60 * 60 * 1000)
    }

    /**
     * True when d minus exactly 24 hours falls on today's date.
     */
    fun isTomorrow(d: Date): Boolean {
        return android.text.format.DateUtils.isToday(d.time - 24 * 60 * 60 * 1000)
    }

    /**
     * Produces "day month, HH:mm" from one epoch value in the default zone.
     */
    fun dayMonthHourMinuteFormat(dateTime: Long, context: Context): String {
        val date = Date(dateTime)
        val time = hourMinuteFormat(Date(dateTime))

        val cal = GregorianCalendar.getInstance()
        cal.time = date
        val strDate = dayMonthFormat(cal, context)
        return "$strDate, $time"
    }

    /**
     * Shared by the formatters above: unpadded day, a space, then the name from months at the
     * 0-based month.
     */
    fun dayMonthFormat(cal: Calendar, context: Context?): String {
        return cal.get(Calendar.DATE).toString() + " " + context?.getString(months[cal.get(Calendar.MONTH)])
    }

    fun hourMinuteFormat(): String {
        return hourMinuteFormat(Date(TimeUtil.currentTimeMillis()))
    }

    fun hourMinuteFormat(date: Date): String {
        val sdf = SimpleDateFormat("HH:mm")
        return sdf.format(date)
    }

    fun dateHourMinuteFormat(): String {
        return dateHourMinuteFormat(Date(TimeUtil.currentTimeMillis()))
    }

    fun dateHourMinuteFormat(date: Date): String {
        val sdf = SimpleDateFormat("dd.MM.yyyy HH:mm")
        return sdf.format(date)
    }

    /**
     * GMT means a Date built from a duration prints that duration, so Date(5400000) gives "01:30".
     * The English locale keeps the digits ASCII.
     */
    fun hourMinuteFormatUnix(date: Date): String {
        val sdf = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone("GMT-0")
        return sdf.format(date)
    }

    /**
     * Formats in the default zone, unlike the Date overload below, so the same instant can give a
     * different day.
     */
    fun dayMonthYearFormat(time: Long): String {
        val sdf = SimpleDateFormat("dd.MM.yyyy")
        return sdf.format(Date(time))
    }

    /**
     * Fixed to GMT.
     */
    fun dayMonthYearFormat(date: Date): String {
        val sdf = SimpleDateFormat("dd.MM.yyyy")
        sdf.timeZone = TimeZone.getTimeZone("GMT-0")
        return sdf.format(date)
    }

    /**
     * Default zone with an English locale.
     */
    fun dayMonthYearFormatUnix(date: Date): String {
        val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH)
        return sdf.format(date)
    }

    fun timeAgoRU(lastTime: Long?, context: Context): String {
        if (lastTime == null) return ""

        var ago = ""
        // Whole minutes elapsed. Only the largest nonzero unit is shown. For example, 1500 minutes
        // gives days 1 and hours 1, so only the days phrase is used. Under a minute, or a future
        // lastTime (the parts go negative), returns "".
        val mInterval = (TimeUtil.currentTimeMillis() - lastTime) / (1000 * 60)
        val min = (mInterval % 60).toInt()
        val hours = ((mInterval / 60) % 24).toInt()
        val days = ((mInterval / 60) / 24).toInt()
        if (days > 0) {
            ago = ruNumFormat(days, "%d " + context.getString(R.string.ruDay1), "%d " + context.getString(R.string.ruDay2), "%d " + context.getString(R.string.ruDay3)) + context.getString(R.string.ago)
        } else if (hours > 0) {
            ago = ruNumFormat(hours, "%d " + context.getString(R.string.ruHours1), "%d " + context.getString(R.string.ruHours2), "%d " + context.getString(R.string.ruHours3)) + context.getString(R.string.ago)
        } else if (min > 0) {
            ago = ruNumFormat(min, "%d " + context.getString(R.string.ruMin1), "%d " + context.getString(R.string.ruMin2), "%d " + context.getString(R.string.ruMin3)) + context.getString(R.string.ago)
        }
        return ago
    }

    fun timeAgoSecondsRU(lastTime: Long?, context: Context): String {
        if (lastTime == null) return ""

        var ago = ""
        // Every nonzero unit is appended, each with a trailing space except seconds. For example,
        // 3,725,000 ms gives hours 1, minutes 2 and seconds 5, and days 0 is skipped. Seconds use
        // the same resource for all three plural forms.
        val mInterval = TimeUtil.currentTimeMillis() - lastTime

        val sec = (mInterval / 1000 % 60).toInt()

        val min = (mInterval / 60000 % 60).toInt()

        val hours = (mInterval / 60000 / 60 % 24).toInt()

        val days = (mInterval / 60000 / 60 / 24).toInt()

        if (days > 0) {
            ago += ruNumFormat(days, "%d " + context.getString(R.string.ruDay1) + " ", "%d " + context.getString(R.string.ruDay2) + " ", "%d " + context.getString(R.string.ruDay3) + " ")
        }

        if (hours > 0) {
            ago += ruNumFormat(hours, "%d " + context.getString(R.string.ruHours1) + " ", "%d " + context.getString(R.string.ruHours2) + " ", "%d " + context.getString(R.string.ruHours3) + " ")
        }

        if (min > 0) {
            ago += ruNumFormat(min, "%d " + context.getString(R.string.ruMin1) + " ", "%d " + context.getString(R.string.ruMin2) + " ", "%d " + context.getString(R.string.ruMin3) + " ")
        }

        if (sec > 0) {
            ago += ruNumFormat(sec, "%d " + context.getString(R.string.second), "%d " + context.getString(R.string.second), "%d " + context.getString(R.string.second))
        }

        return ago
    }

    /**
     * f is used for 1, 21, 31…; s for 2–4, 22–24…; t for everything else. Traced: 1→f, 3→s, 11→t,
     * 12→t, 22→s, 25→t, 0→t.
     */
    private fun ruNumFormat(value: Int, f: String, s: String, t: String): String {
        val n = value % 10
        return if (n == 1 && (value == 1 || value > 20)) {
            String.format(f, value)
        } else if (2 <= n && n < 5 && (value > 20 || value < 10)) {
            String.format(s, value)
        } else {
            String.format(t, value)
        }
    }

    /**
     * End minus now in milliseconds, positive while endTime is ahead. Unparseable text returns 0,
     * the same value as "exactly now". No "T" replacement is done.
     */
    private fun getRemainedMillisecondsInterval(endTime: String): Long {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val sdfS = SimpleDateFormat("yyyy-MM-dd HH:mm")
        var time: Long
        var currentTime: Long
        try {
            time = sdf.parse(endTime)!!.time
            currentTime = TimeUtil.currentTimeMillis()
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                time = sdfS.parse(endTime)!!.time
                currentTime = TimeUtil.currentTimeMillis()
            } catch (e1: Exception) {
                e1.printStackTrace()
                return 0
            }

        }

        return time - currentTime
    }

    /*
     * 1970 yil epoch vaqti
     */
    fun parseTime(time: String): Long? {
        // The "T" is replaced so ISO local text parses. The seconds pattern is tried first for the
        // trailing-text reason given at parseDate, and null is returned when both fail.
        val date = time.replace("T", " ")
        val sdfET = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val sdfETS = SimpleDateFormat("yyyy-MM-dd HH:mm")
        try {
            return sdfET.parse(date)!!.time
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                return sdfETS.parse(date)!!.time
            } catch (e1: Exception) {
                e1.printStackTrace()
            }

        }

        return null
    }


    /**
     * Same as parseTime, but failure gives 0, which cannot be told apart from the epoch itself.
     */
    fun parseTimeStringToLong(time: String): Long {
        val date = time.replace("T", " ")
        val sdfET = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val sdfETS = SimpleDateFormat("yyyy-MM-dd HH:mm")
        try {
            return sdfET.parse(date)!!.time
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                return sdfETS.parse(date)!!.time
            } catch (e1: Exception) {
                e1.printStackTrace()
            }

        }

        return 0
    }

    fun parseTimeT(time: String): Long? {
        // Read in the default zone. Trailing text such as a "Z" is ignored, so that text is taken
        // as local time. Text without seconds returns null.
        val sdfET = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        try {
            return sdfET.parse(time)!!.time
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun parseTimeTZ(time: String): Long? {
        // The literal 'Z' must follow the seconds and the zone is forced to UTC. Fractional
        // seconds such as ":00.123Z" do not match and return null.
        val sdfET = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        sdfET.timeZone = TimeZone.getTimeZone("UTC")
        try {
            return sdfET.parse(time)!!.time
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun arrivingTime(arrivingTimeMs: Long): String {
        var arrivingTimeMs = arrivingTimeMs
        // Only values below -500 ms count as negative, so -400 shows "0:00:00". Adding 500 before
        // dividing rounds to the nearest second: 3,661,400 gives 3661 s, "1:01:01", and -90,000
        // gives "-0:01:30". Hours above 9 when negative, or above 99 when positive, show as 0 with
        // minutes and seconds kept.
        val isMinus = if (arrivingTimeMs < -500) {
            arrivingTimeMs = abs(arrivingTimeMs)
            true
        } else false
        val mInterval = (arrivingTimeMs + 500) / 1000

        val seconds = mInterval % 60
        val minutes = mInterval / 60 % 60
        val hours = mInterval / 60 / 60
        return if (isMinus) {
            if (hours > 9) {
                java.lang.String.format("-0:%02d:%02d", minutes, seconds)
            } else {
                java.lang.String.format("-%d:%02d:%02d", hours, minutes, seconds)
            }
        } else {
            if (hours > 99) {
                java.lang.String.format("0:%02d:%02d", minutes, seconds)
            } else {
                java.lang.String.format("%d:%02d:%02d", hours, minutes, seconds)
            }
        }
    }

    /**
     * The result is positive while startTime is still ahead and negative once it has passed, with
     * the same rounding as arrivingTime.
     */
    fun waitingTime(startTime: Long): String {
        var mInterval = startTime - TimeUtil.currentTimeMillis()

        val isMinus = if (mInterval < -500) {
            mInterval = abs(mInterval)
            true
        } else false
        // For a start 2500 ms ahead, (2500 + 500) / 1000 = 3, so the result is "0:00:03".
        mInterval = (mInterval + 500) / 1000


        val seconds = mInterval % 60
        val minutes = mInterval / 60 % 60
        val hours = mInterval / 60 / 60
        return if (isMinus) {
            if (hours > 9) {
                java.lang.String.format("-0:%02d:%02d", minutes, seconds)
            } else {
                java.lang.String.format("-%d:%02d:%02d", hours, minutes, seconds)
            }
        } else {
            if (hours > 99) {
                java.lang.String.format("0:%02d:%02d", minutes, seconds)
            } else {
                java.lang.String.format("%d:%02d:%02d", hours, minutes, seconds)
            }
        }
    }

    fun pastTime(startTime: Long?): String {
        // Elapsed time since startTime, with the same rounding and hour caps as arrivingTime. A
        // null startTime throws, and a start more than 500 ms in the future gets a minus sign.
        var mInterval = TimeUtil.currentTimeMillis() - startTime!!

        val isMinus = if (mInterval < -500) {
            mInterval = abs(mInterval)
            true
        } else false
        mInterval = (mInterval + 500) / 1000


        val seconds = mInterval % 60
        val minutes = mInterval / 60 % 60
        val hours = mInterval / 60 / 60
        return if (isMinus) {
            if (hours > 9) {
                java.lang.String.format("-0:%02d:%02d", minutes, seconds)
            } else {
                java.lang.String.format("-%d:%02d:%02d", hours, minutes, seconds)
            }
        } else {
            if (hours > 99) {
                java.lang.String.format("0:%02d:%02d", minutes, seconds)
            } else {
                java.lang.String.format("%d:%02d:%02d", hours, minutes, seconds)
            }
        }
    }

    /**
     * Takes seconds. For example, 3725 gives "1:02:05", and 360000 (100 hours) gives "0:00:00"
     * because of the cap.
     */
    fun convertHourMinuteSecond(mInterval: Long): String {

        val seconds = mInterval % 60
        val minutes = mInterval / 60 % 60
        val hours = mInterval / 60 / 60

        return if (hours > 99) {
            java.lang.String.format("0:%02d:%02d", minutes, seconds)
        } else {
            java.lang.String.format("%d:%02d:%02d", hours, minutes, seconds)
        }
    }

    /**
     * Takes seconds. For example, 3725 gives "01:02:05" and 125 gives "02:05".
     */
    fun convertMinuteSecond(mInterval: Long): String {

        val seconds = mInterval % 60
        val minutes = mInterval / 60 % 60
        val hours = mInterval / 60 / 60

        return if (hours > 0) {
            java.lang.String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            java.lang.String.format("%02d:%02d", minutes, seconds)
        }
    }

    /**
     * A null argument throws inside the try and returns null. Formats in the default zone, whereas
     * serverTextFormat uses a fixed +5 hours.
     */
    fun format(milliseconds: Long?): String? {


        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        try {
            return sdf.format(Date(milliseconds!!))
        } catch (e: Exception) {
            return null
        }

    }
}
