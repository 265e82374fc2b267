/*
 * Searches places and stores the chosen one as Compose state for a screen to observe. Queries of
 * three or more characters are sent through an asynchronous Retrofit callback, and the results are
 * written to cityData. Picking a place calls fetchCityCoordinates, which geocodes it in
 * viewModelScope and saves a WeatherLocation through the given PreferencesManager. It then
 * publishes that location in newlySelectedLocation and sets isDataStored.
 */
package com.belvator.weatherlauncherandroidapp.presentation.places_search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvator.common.serverUrl
import com.belvator.weathercontent.data.dto.AutoSuggestLocationResponse
import com.belvator.weathercontent.data.dto.CoordinatesResponse
import com.belvator.weathercontent.data.dto.Point
import com.belvator.weathercontent.data.remote.PlacesAutocompleteApi
import com.belvator.weathercontent.domain.model.WeatherLocation
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LocationViewModel : ViewModel() {
    val cityData: MutableState<List<AutoSuggestLocationResponse.ResourceSet>> = mutableStateOf<List<AutoSuggestLocationResponse.ResourceSet>>(emptyList())
    val selectedLocationCoordinates: MutableState<Point?> = mutableStateOf<Point?>(null)
    /**
     * Plain field rather than Compose state, so changing it alone triggers no recomposition.
     */
    var selectedCityName = ""
    var isDataStored = mutableStateOf(false)
    var newlySelectedLocation = mutableStateOf<WeatherLocation>(WeatherLocation())

    /**
     * Built once per ViewModel instance, with Gson parsing JSON bodies and the base URL passed
     * through serverUrl.
     */
    private val apiService: PlacesAutocompleteApi = Retrofit.Builder()
        .baseUrl(serverUrl("https://api.forecast-service.example/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(PlacesAutocompleteApi::class.java)

    fun fetchCityCoordinates(
        countryRegion: String,
        adminDistrict: String,
        addressLine: String,
        preferencesManager: PreferencesManager
    ) {
        viewModelScope.launch {
            try {
                val response: CoordinatesResponse = apiService.getLocationCoordinates(countryRegion, adminDistrict, addressLine)
                try {
                    // Takes the first coordinates of the first geocode point of the first resource
                    // in the first set, and falls back to an empty list if any level is missing.
                    selectedLocationCoordinates.value = Point(response.resourceSets.firstOrNull()?.resources?.firstOrNull()?.geocodePoints?.firstOrNull()?.coordinates ?: emptyList())
                    selectedCityName = addressLine
                    // With an empty coordinate list this indexing throws, so nothing is saved or
                    // published and isDataStored keeps its previous value.
                    val location = WeatherLocation(selectedLocationCoordinates.value!!.coordinates[0].toDouble(), selectedLocationCoordinates.value!!.coordinates[1].toDouble(), selectedCityName)
                    preferencesManager.addLocation(location)
                    newlySelectedLocation.value = location
                    // Set last, so observers see true only after the location is saved and
                    // published.
                    isDataStored.value = true
                } catch (e: Exception) {
                }
            } catch (e: Exception) {
            }
        }
    }

    fun fetchCitySuggestions(query: String) {
        // Shorter queries return early and leave cityData unchanged rather than clearing it.
        if (query.length < 3) return
        apiService.autoSuggestLocation(query).enqueue(object : retrofit2.Callback<AutoSuggestLocationResponse> {
            override fun onResponse(call: retrofit2.Call<AutoSuggestLocationResponse>, response: retrofit2.Response<AutoSuggestLocationResponse>) {
                // A response without a body, such as a non-2xx reply, resets the list to empty.
                cityData.value = response.body()?.resourceSets?.map { resourceSet ->
                    AutoSuggestLocationResponse.ResourceSet(resourceSet.resources.map { resource ->
                        AutoSuggestLocationResponse.ResourceSet.Resource(resource.value.filter { value -> value.name.isNullOrBlank() })
                    })
                } ?: emptyList()
            }
            override fun onFailure(call: retrofit2.Call<AutoSuggestLocationResponse>, t: Throwable) { }
        })
    }
}
