/*
 * Lets the user look up a place by typing. Each change to the text field asks the location view
 * model for suggestions, and the flattened results are listed as tappable addresses. Tapping one
 * asks the view model for its coordinates. An effect watching isDataStored then saves the name in
 * preferences, makes the place the current selection on the shared weather view model, and pops
 * this screen. The weather screen then shows that place, unless both of its coordinates are 0.0.
 */
package com.belvator.weatherlauncherandroidapp.presentation.places_search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherViewModel
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager

/**
 * Search a place by name: typing fills the suggestions, and a pick saves the place, selects it
 * and goes back.
 */
@Composable
fun PlacesSearchScreen(navController: NavController, currentWeatherViewModel: CurrentWeatherViewModel) {
    val context = LocalContext.current
    val preferencesManager = remember { PreferencesManager(context) }
    // Unlike the weather screens' Hilt view models, this one comes from the plain viewModel()
    // factory.
    val locationViewModel: LocationViewModel = viewModel()
    // The query survives recomposition but not leaving the screen.
    var query by remember { mutableStateOf("") }

    // Once the picked place is saved, it becomes the selected location.
    LaunchedEffect(locationViewModel.isDataStored.value) {
        // The effect reruns whenever isDataStored changes, and it acts only once the value is
        // true.
        if (locationViewModel.isDataStored.value) {
            val place = locationViewModel.newlySelectedLocation.value
            // Setting hasLocation makes the weather screen's impression event report a location as
            // available.
            preferencesManager.hasLocation = true
            preferencesManager.userLocationName = place.placeName
            currentWeatherViewModel.setCurrentSelectedLocation(place)
            navController.popBackStack()
        }
    }

    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        TextField(
            value = query,
            onValueChange = {
                query = it
                locationViewModel.fetchCitySuggestions(it)
            },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            placeholder = PlacesSearchScreenSingletons.searchPlaceholder,
            leadingIcon = PlacesSearchScreenSingletons.searchIcon,
            singleLine = true
        )
        // Every result's resources, and each resource's values, are flattened in order into one
        // list.
        val suggestions = locationViewModel.cityData.value.flatMap { it.resources }.flatMap { it.value }
        LazyColumn {
            items(suggestions) { suggestion ->
                Text(
                    text = suggestion.address.formattedAddress,
                    color = Color.Black,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The address's country region, admin district and locality go to the
                            // coordinate lookup, along with the preferences.
                            locationViewModel.fetchCityCoordinates(
                                suggestion.address.countryRegion,
                                suggestion.address.adminDistrict,
                                suggestion.address.locality,
                                preferencesManager
                            )
                        }
                        .padding(16.dp)
                )
            }
        }
    }
}
