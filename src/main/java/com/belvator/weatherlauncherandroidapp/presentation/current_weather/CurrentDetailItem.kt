/*
 * Shows current weather as a grid of labeled tiles with two tiles per row: sunrise, sunset,
 * feels-like, humidity, wind, visibility, high and low. CurrentWeatherDetails pulls each value
 * from the current-weather and daily-forecast DTOs. It formats each value as text, choosing units
 * from the user's stored preference, and passes it to DetailItem, which draws one tile.
 * convertMetersToNearestMileAsString handles the imperial visibility figure.
 */
package com.belvator.weatherlauncherandroidapp.presentation.current_weather

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belvator.weathercontent.R
import com.belvator.weathercontent.common.WeatherUtils
import com.belvator.weathercontent.data.dto.CurrentWeatherDto
import com.belvator.weathercontent.data.dto.DailyForecastDto
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager

import kotlin.math.roundToInt

/**
 * Reads preferencesManager.temperatureUnit on each composition, so both wind and visibility follow
 * the same single setting.
 */
@Composable
fun CurrentWeatherDetails(currentWeatherDto: CurrentWeatherDto, dailyForecastDto: DailyForecastDto, preferencesManager: PreferencesManager) {
    Column(
        Modifier
            .fillMaxSize()
            .padding(8.dp),
        Arrangement.Top
    ) {
        // Each tile in a row has weight 1f, so the two tiles split the row width equally whatever
        // their text length.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            // The sunrise and sunset values go to WeatherUtils.getTimeFromMilliseconds unchanged,
            // and the result is shown through toString().
            DetailItem(
                modifier = Modifier.weight(1f),
                drawable = R.drawable.ic_sunrise,
                title = "Sunrise",
                description = WeatherUtils.getTimeFromMilliseconds(currentWeatherDto.sys.sunrise).toString()
            )

            DetailItem(
                modifier = Modifier.weight(1f),
                drawable = R.drawable.ic_night,
                title = "Sunset",
                description = WeatherUtils.getTimeFromMilliseconds(currentWeatherDto.sys.sunset).toString()
            )
        }
        // toInt() truncates toward zero rather than rounding, so 21.8 shows as "21°" and -0.7
        // shows as "0°".
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            DetailItem(
                modifier = Modifier.weight(1f),
                drawable = R.drawable.ic_feels_like,
                title = "Feels Like",
                description = currentWeatherDto.main.feels_like.toInt().toString() + '°')
            DetailItem(
                modifier = Modifier.weight(1f),
                drawable = R.drawable.ic_humidity,
                title = "Humidity",
                description = "${currentWeatherDto.main.humidity}%"
            )
        }
        // Only the exact string "imperial" selects miles; any other value, including a missing
        // one, falls to the metric labels. The wind speed number itself is printed as received.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            DetailItem(
                modifier = Modifier.weight(1f),
                drawable = R.drawable.ic_wind,
                title = "Wind",
                description = if (preferencesManager.temperatureUnit == "imperial") "${currentWeatherDto.wind.speed} mph" else "${currentWeatherDto.wind.speed} mps"
            )

            // Visibility comes as an Int in meters. Imperial mode converts it to whole miles;
            // metric mode shows the raw meters.
            DetailItem(
                modifier = Modifier.weight(1f),
                drawable = R.drawable.ic_visibility,
                title = "Visibility",
                description = if (preferencesManager.temperatureUnit == "imperial") convertMetersToNearestMileAsString(currentWeatherDto.visibility) + " mi" else "${currentWeatherDto.visibility} m"
            )
        }
        // The first entry of the daily list supplies both high and low. The list must hold at
        // least one entry, or indexing throws IndexOutOfBoundsException.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            DetailItem(
                modifier = Modifier.weight(1f),
                drawable = R.drawable.ic_up,
                title = "High",
                description = dailyForecastDto.list[0].temp.max.toInt().toString() + '°')

            DetailItem(
                modifier = Modifier.weight(1f),
                drawable = R.drawable.ic_down,
                title = "Low",
                description = dailyForecastDto.list[0].temp.min.toInt().toString() + '°')
        }
    }
}

/**
 * Multiplies by miles per meter and rounds to the nearest whole mile. For example, 10000 m ×
 * 0.000621371 = 6.21 gives "6", and 0 gives "0".
 */
fun convertMetersToNearestMileAsString(meters: Int): String {
    return try {
        val miles = meters * 0.000621371
        miles.roundToInt().toString()
    } catch (e: NumberFormatException) {
        "Invalid input"
    }
}

/**
 * Draws one tile: an icon and a title on the left, and a bold value on the right.
 */
@Composable
fun DetailItem(modifier: Modifier, drawable: Int, title: String, description: String) {
    // The background is white at 15% opacity. RoundedCornerShape(20) rounds the corners by 20
    // percent of the tile's size, not by 20 dp.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .padding(8.dp)
            .background(
                Color.White.copy(alpha = 0.15f),
                shape = RoundedCornerShape(20),
            )

    ) {
        Row(
            modifier = Modifier.padding(
                vertical = 20.dp,
                horizontal = 12.dp
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // This inner row has weight 1f, so it takes all the space the value text leaves. That
            // pushes the value to the tile's right edge.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.weight(1f)
            ) {
                Image(
                    painter = painterResource(id = drawable),
                    contentDescription = title,
                    modifier = Modifier
                        .size(20.dp)
                )

                Text(
                    text = title,
                    modifier = Modifier
                        .padding(
                            start = 4.dp,
                            end = 4.dp
                        ),
                    fontSize = 14.sp,
                    maxLines = 1
                )
            }
            // maxLines = 1 keeps each tile one line tall. Long values are cut instead of wrapping.
            Text(
                text = description,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
        }

    }
}
