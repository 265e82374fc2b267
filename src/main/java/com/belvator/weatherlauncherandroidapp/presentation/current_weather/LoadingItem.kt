/*
 * Shows the loading screen for a lazy-list row and registers an activity-result launcher. When an
 * activity started through that launcher returns, the device's last known location becomes the
 * shared location and the view model's selected location, and the saved label is set to "Current".
 */
package com.belvator.weatherlauncherandroidapp.presentation.current_weather

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.belvator.weathercontent.common.LocationHelper
import com.belvator.weathercontent.domain.model.WeatherLocation
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherViewModel
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import kotlin.jvm.internal.Ref
import timber.log.Timber

class LoadingItem constructor(
    private val locationToShow: Ref.ObjectRef<WeatherLocation>,
    private val currentViewModel: CurrentWeatherViewModel,
    private val preferencesManager: PreferencesManager
){

    @Composable
    operator fun invoke(
        item: LazyItemScope){
        // Read during composition, because the result callback runs later, where composition
        // locals are unavailable.
        val localContext = LocalContext.current

        // The callback ignores the result code, so it fetches the location again however the
        // launched activity finished.
        val rememberLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()

            ) {
                Timber.d("I am back from settings")
                LocationHelper(localContext).getLastKnownLocation{ location ->
                    locationToShow.element =
                        WeatherLocation(
                            latitude = location.latitude,
                            longitude = location.longitude
                        )
                    // Need to update viewmodel also
                    currentViewModel.currentSelectedLocation.value = locationToShow.element
                    // Marks device-location mode, which the current-weather row checks for.
                    preferencesManager.userLocationName = "Current"
                }
            }

        LoadingScreen()
    }
}
