/*
 * Helpers for showing weather data: a lookup from icon code strings to drawable resources, and
 * formatters that turn an Int timestamp into a clock time, an hour label or a day of the week. All
 * three formatters read their argument as seconds since the epoch, not milliseconds. They use the
 * device's default zone and locale.
 */
package com.belvator.weathercontent.common

import android.os.Build
import androidx.annotation.RequiresApi
import com.belvator.weathercontent.R
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneId
import java.util.Date
import java.util.Locale

object WeatherUtils {
    /**
     * Keys come in pairs that differ only by a final "d" or "n"; looking up any other code returns
     * null.
     */
    val weatherDrawableMapper: Map<String, Int> = mapOf(
        "01d" to R.drawable.ic_01d,
        "02d" to R.drawable.ic_02d,
        "03d" to R.drawable.ic_03d,
        "04d" to R.drawable.ic_04d,
        "10d" to R.drawable.ic_10d,
        "11d" to R.drawable.ic_11d,
        "13d" to R.drawable.ic_13d,
        "50d" to R.drawable.ic_50d,

        "01n" to R.drawable.ic_01n,
        "02n" to R.drawable.ic_02n,
        "03n" to R.drawable.ic_03n,
        "04n" to R.drawable.ic_04n,
        "10n" to R.drawable.ic_10n,
        "11n" to R.drawable.ic_11n,
        "13n" to R.drawable.ic_13n,
        "50n" to R.drawable.ic_50n,
    )

    /**
     * Int seconds limit the range. For example, 3600 is one hour after the epoch and gives "1:00
     * AM" when the default zone is UTC. Formatting uses SimpleDateFormat's own default time zone.
     */
    fun getTimeFromMilliseconds(millis: Int): String {
        val zonedDateTime = Instant.ofEpochSecond(millis.toLong()).atZone(ZoneId.systemDefault())
        val simpleDateFormat = SimpleDateFormat("h:mm a")
        return simpleDateFormat.format(Date.from(zonedDateTime.toInstant()))
    }

    /**
     * Same conversion with the pattern "h a", so 3600 gives "1 AM" in UTC.
     */
    fun getHoursFromMilliseconds(millis: Int): String {
        val zonedDateTime = Instant.ofEpochSecond(millis.toLong()).atZone(ZoneId.systemDefault())
        val simpleDateFormat = SimpleDateFormat("h a", Locale.getDefault())
        return simpleDateFormat.format(Date.from(zonedDateTime.toInstant()))
    }

    /**
     * Requires API 26, so callers on older devices must check the SDK version first; 0 seconds
     * gives THURSDAY in UTC.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun getDayOfWeekFromMilliseconds(millis: Int): DayOfWeek {
        val instant = Instant.ofEpochSecond(millis.toLong())
        val zonedDateTime = instant.atZone(ZoneId.systemDefault())
        // Get the day of the week
        return zonedDateTime.dayOfWeek
    }
}
