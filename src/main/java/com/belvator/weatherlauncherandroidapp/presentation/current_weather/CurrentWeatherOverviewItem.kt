/*
 * Composes the top block of the weather list from the current-weather data: the city name, the
 * rounded temperature, the condition icon and its text, each centred in a padded column. A
 * separate blank variant shows only a tappable white menu icon, for when there is no place to
 * name.
 */
package com.belvator.weatherlauncherandroidapp.presentation.current_weather

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvator.weathercontent.common.WeatherUtils
import com.belvator.weathercontent.data.dto.CurrentWeatherDto
import com.belvator.weathercontent.data.dto.DailyForecastDto
import com.belvator.weatherlauncherandroidapp.R
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import kotlin.math.roundToInt

/**
 * The city, the temperature, the condition icon and its description.
 */
@Composable
fun CurrentWeatherOverviewItem(
    currentWeather: CurrentWeatherDto,
    dailyForecast: DailyForecastDto,
    city: String,
    preferencesManager: PreferencesManager
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = city, fontSize = 28.sp)
        // roundToInt rounds to the nearest whole degree, with halves going upward, and no unit
        // letter is shown: 21.5 becomes "22°" and -3.5 becomes "-3°".
        Text(text = "${currentWeather.main.temp.roundToInt()}°", fontSize = 64.sp)
        // An icon code missing from the map leaves the icon out.
        WeatherUtils.weatherDrawableMapper[currentWeather.weather.firstOrNull()?.icon]?.let {
            // No content description is given, since the description text below says the same.
            Image(painter = painterResource(id = it), contentDescription = null, modifier = Modifier.size(64.dp))
        }
        // Only the first condition entry is used, and an empty list shows empty text.
        Text(text = currentWeather.weather.firstOrNull()?.description.orEmpty(), fontSize = 18.sp)
    }
}

/**
 * Shown when there is no place to name: only the menu icon.
 */
@Composable
fun CurrentWeatherOverviewItemBlank(onNavigationIconClick: () -> Unit) {
    // The tint paints the icon white whatever the drawable's own colours, and a click runs the
    // caller's callback.
    Image(
        painter = painterResource(R.drawable.baseline_menu_24),
        contentDescription = "menu",
        modifier = Modifier.padding(16.dp).size(30.dp).clickable(onClick = onNavigationIconClick),
        colorFilter = ColorFilter.tint(Color.White),
    )
}
