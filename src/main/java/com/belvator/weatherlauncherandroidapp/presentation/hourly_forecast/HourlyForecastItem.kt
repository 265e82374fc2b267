/*
 * Shows the hourly forecast as a horizontally scrolling lazy row, one column per hour with the
 * time, the first condition's icon and the rounded temperature. Only the hours on screen are
 * composed.
 */
package com.belvator.weatherlauncherandroidapp.presentation.hourly_forecast

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvator.weathercontent.common.WeatherUtils
import com.belvator.weathercontent.data.dto.HourlyForecastDto
import kotlin.math.roundToInt

/**
 * A row of hours, each with its time, condition icon and temperature.
 */
@Composable
fun HourlyForecastItem(hourlyForecasts: HourlyForecastDto) {
    LazyRow(contentPadding = PaddingValues(horizontal = 8.dp, vertical = 8.dp)) {
        items(hourlyForecasts.list) { hour ->
            Column(modifier = Modifier.padding(horizontal = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // dt, in epoch seconds, goes to WeatherUtils, which gives the hour text shown
                // above the icon.
                Text(text = WeatherUtils.getHoursFromMilliseconds(hour.dt), fontSize = 14.sp)
                // An icon code missing from the map leaves the icon out.
                WeatherUtils.weatherDrawableMapper[hour.weather.firstOrNull()?.icon]?.let {
                    Image(painter = painterResource(id = it), contentDescription = null, modifier = Modifier.padding(vertical = 4.dp).size(32.dp))
                }
                // Rounded to the nearest whole degree: 17.5 shows as "18°".
                Text(text = "${hour.main.temp.roundToInt()}°", fontSize = 16.sp)
            }
        }
    }
}
