/*
 * Converts between calendar dates and millisecond timestamps in the default time zone. Most
 * functions normalize a day to a fixed reference hour, so timestamps for the same day compare
 * equal; month bounds are midnight values instead. Month arguments are 0-based throughout,
 * matching Calendar and CalendarDay.
 */
package fenrelio.ifasocial.utils

import com.prolificinteractive.materialcalendarview.CalendarDay

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    /**
     * Hour used by every reference timestamp; minutes, seconds and milliseconds are always zeroed
     * alongside it.
     */
    private const val REFERENCE_HOUR: Int = 8

    /**
     * The day is read in the default time zone, so the same instant can map to different days on
     * devices in different zones.
     */
    fun getCalendarDay(timemilis: Long): CalendarDay {
        val date: Calendar = Calendar.getInstance();
        date.timeInMillis = timemilis
        val dia: Int = date.get(Calendar.DAY_OF_MONTH)
        val mes: Int = date.get(Calendar.MONTH)
        val ano: Int = date.get(Calendar.YEAR)

        // Calendar.MONTH and CalendarDay's month are both 0-based.
        return CalendarDay.from(ano, mes, dia)
    }

    /**
     * Calendar is lenient, so out-of-range fields roll over: month 1 with day 31 yields 2 or 3
     * March, depending on leap year.
     */
    fun getReferenceTimestamp(year: Int, month: Int, day: Int): Long {
        val date: Calendar = Calendar.getInstance();
        date.timeInMillis = 0
        date.set(Calendar.DATE, day)
        date.set(Calendar.MONTH, month)
        date.set(Calendar.YEAR, year)
        date.set(Calendar.HOUR_OF_DAY, REFERENCE_HOUR)
        date.set(Calendar.MINUTE, 0)
        date.set(Calendar.SECOND, 0)
        date.set(Calendar.MILLISECOND, 0)
        return date.timeInMillis
    }

    fun getReferenceTimestamp(date: Long): Long {
        val calendar: Calendar = Calendar.getInstance();
        calendar.timeInMillis = date
        calendar.set(Calendar.HOUR_OF_DAY, REFERENCE_HOUR)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * Gives the same value as getReferenceTimestamp(year, month, day) called with the current
     * local date.
     */
    fun getToday(): Long {
        val currentDate: Calendar = Calendar.getInstance();
        currentDate.timeInMillis = System.currentTimeMillis()
        val dia: Int = currentDate.get(Calendar.DAY_OF_MONTH)
        val mes: Int = currentDate.get(Calendar.MONTH)
        val ano: Int = currentDate.get(Calendar.YEAR)
        val date: Calendar = Calendar.getInstance();

        date.timeInMillis = 0
        date.set(Calendar.DATE, dia)
        date.set(Calendar.MONTH, mes)
        date.set(Calendar.YEAR, ano)
        date.set(Calendar.HOUR_OF_DAY, REFERENCE_HOUR)
        date.set(Calendar.MINUTE, 0)
        date.set(Calendar.SECOND, 0)
        date.set(Calendar.MILLISECOND, 0)

        return date.timeInMillis
    }

    fun getMonthStart(date: Long): Long {
        val calendar: Calendar = Calendar.getInstance();
        calendar.timeInMillis = date
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * Returns midnight on the first day of the following month. Calendar months run 0 to 11, so
     * for December (11) the month is set to 12, which the lenient Calendar rolls into January of
     * the next year.
     */
    fun getMonthEnd(date: Long): Long {
        val calendar: Calendar = Calendar.getInstance();
        calendar.timeInMillis = date
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        if ((calendar.get(Calendar.MONTH) + 1) > 12) {
            calendar.set(Calendar.MONTH, 1)
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1)
        }
        else
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1)

        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        return calendar.timeInMillis
    }


    /**
     * Starts from the current time rather than zero, but because every field from day down to
     * millisecond is set, the result depends only on the arguments.
     */
    fun getTimestamp(day: Int, month: Int, year: Int, hourOfDay: Int, minute: Int): Long {
        val calendar: Calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, day)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    fun getReferenceTimestamp(date: CalendarDay): Long {
        // CalendarDay months are 0-based, as Calendar's are.
        return getTimestamp(date.day, date.month, date.year, REFERENCE_HOUR, 0)
    }

    /**
     * Renders a two-digit month and day, then a four-digit year, separated by slashes, in the
     * default time zone.
     */
    fun formatDate(milis: Long): String {
        val date: Date = Date(milis)
        val dateFormat: SimpleDateFormat = SimpleDateFormat(
            "MM/dd/yyyy",
            Locale.getDefault()
        )
        return dateFormat.format(date)
    }
}
