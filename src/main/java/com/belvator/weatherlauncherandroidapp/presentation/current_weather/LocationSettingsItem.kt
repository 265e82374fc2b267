/*
 * Registers the same activity-result handling as the loading row but emits no UI of its own. When
 * a launched activity returns, the last known location is written to the shared reference, the
 * view model and the saved label "Current".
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

class LocationSettingsItem constructor(
    private val locationToShow: Ref.ObjectRef<WeatherLocation>,
    private val currentViewModel: CurrentWeatherViewModel,
    private val preferencesManager: PreferencesManager
){

    @Composable
    operator fun invoke(
        item: LazyItemScope){
        // Captured during composition, since the callback runs outside it.
        val localContext = LocalContext.current

        val rememberLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()

            ) {
                Timber.d("I am back from settings")
                // The shared reference is set first and the view model is then given that same
                // object, so both hold one location.
                LocationHelper(localContext).getLastKnownLocation{ location ->
                    locationToShow.element =
                        WeatherLocation(
                            latitude = location.latitude,
                            longitude = location.longitude
                        )
                    // Need to update viewmodel also
                    currentViewModel.currentSelectedLocation.value = locationToShow.element
                    // The label "Current" switches the current-weather row to device-location
                    // mode.
                    preferencesManager.userLocationName = "Current"
                }
            }


    }
}
