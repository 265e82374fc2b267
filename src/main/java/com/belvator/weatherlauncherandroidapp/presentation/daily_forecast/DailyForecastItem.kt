/*
 * Lists every day of the forecast in a plain column, one row per day with the weekday name, the
 * first condition's icon and the rounded high and low. All rows are composed at once, in list
 * order.
 */
package com.belvator.weatherlauncherandroidapp.presentation.daily_forecast

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvator.weathercontent.common.WeatherUtils
import com.belvator.weathercontent.data.dto.DailyForecastDto
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.roundToInt

/**
 * One row per day: the weekday, the condition icon, then the high and low.
 */
@Composable
fun DailyForecastItem(dailyForecasts: DailyForecastDto) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        dailyForecasts.list.forEach { day ->
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                // dt, in epoch seconds, becomes a day of the week, shown by its full name in the
                // device's locale, such as "Monday". The weight makes this text take the free
                // width, which pushes the icon and temperatures to the right end.
                Text(
                    text = WeatherUtils.getDayOfWeekFromMilliseconds(day.dt).getDisplayName(TextStyle.FULL, Locale.getDefault()),
                    modifier = Modifier.weight(1f),
                    fontSize = 16.sp
                )
                // An icon code missing from the map leaves the icon out.
                WeatherUtils.weatherDrawableMapper[day.weather.firstOrNull()?.icon]?.let {
                    Image(painter = painterResource(id = it), contentDescription = null, modifier = Modifier.size(28.dp))
                }
                Spacer(modifier = Modifier.width(16.dp))
                // The high comes first, and each value is rounded to the nearest whole degree: a
                // max of 24.4 and a min of 13.6 give "24° / 14°".
                Text(text = "${day.temp.max.roundToInt()}° / ${day.temp.min.roundToInt()}°", fontSize = 16.sp)
            }
        }
    }
}
