/*
 * Wraps one private SharedPreferences file in typed properties for flags, the temperature unit, an
 * approximate location and a saved location list. Each getter reads the stored value on every
 * access and falls back to a hard-coded default when the key is absent. Each setter writes through
 * an editor with apply(), so the in-memory value changes at once while the disk write is
 * asynchronous. The two object values are kept as Gson JSON strings and are parsed into new
 * objects on every read.
 */
package com.belvator.weathercontent.common

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvator.weathercontent.data.dto.ApproximateLocationDto
import com.belvator.weathercontent.domain.model.WeatherLocation

class PreferencesManager(
    context: Context
) {
    /**
     * Context returns the same SharedPreferences instance for a given name, so every
     * PreferencesManager in the process sees the same values.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(
            Constants.SHARED_PREFERENCES_KEY,
            Context.MODE_PRIVATE
        )
    private val gson = Gson()

    companion object {
        // Keys
        private const val LOCATION_PERMISSION_GRANTED = "location_permission_granted"
        private const val FIRST_LAUNCH = "first_launch"
        private const val TEMPERATURE_UNIT = "temperature_unit"
        private const val HAS_LOCATION = "has_location"
        private const val APPROXIMATE_USER_LOCATION = "approximate_user_location"
        private const val USER_LOCATIONS = "user_locations"
    }

    /**
     * Defaults to false until it is written.
     */
    var locationPermissionGranted: Boolean
        get() {
            return sharedPreferences.getBoolean(LOCATION_PERMISSION_GRANTED, false)
        }
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(LOCATION_PERMISSION_GRANTED, value)
            editor.apply()
        }

    /**
     * Defaults to true when the key is absent, so it reads true until it is explicitly set to
     * false.
     */
    var firstLaunch: Boolean
        get() {
            return sharedPreferences.getBoolean(FIRST_LAUNCH, true)
        }
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(FIRST_LAUNCH, value)
            editor.apply()
        }

    /**
     * Defaults to "imperial"; setting null removes the key, so the next read returns "imperial"
     * again.
     */
    var temperatureUnit: String?
        get() {
            return sharedPreferences.getString(TEMPERATURE_UNIT, "imperial")
        }
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putString(TEMPERATURE_UNIT, value)
            editor.apply()
        }

    var hasLocation: Boolean
        get() {
            return sharedPreferences.getBoolean(HAS_LOCATION, false)
        }
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(HAS_LOCATION, value)
            editor.apply()
        }

    /**
     * When the key is absent, the literal JSON below is parsed, so a value always comes back even
     * before anything is saved.
     */
    var approximateUserLocation: ApproximateLocationDto
        get() {
            val jsonString = sharedPreferences.getString(APPROXIMATE_USER_LOCATION,
                "{\"countryIso\":\"US\",\"countryName\":\"United States\",\"stateName\":null,\"stateIso\":null,\"city\":null,\"zipcode\":null,\"isp\":\"Comcast Cable\",\"latitude\":37.751,\"longitude\":-97.822}"
            )
            // The TypeToken gives Gson the target type for parsing the stored JSON.
            val type = object : TypeToken<ApproximateLocationDto>() {}.type
            return gson.fromJson(jsonString, type)
        }
        set(value) {
            val jsonString = gson.toJson(value)
            val editor = sharedPreferences.edit()
            editor.putString(APPROXIMATE_USER_LOCATION, jsonString)
            editor.apply()
        }

    /**
     * Same as reading userLocations: the stored JSON is parsed again on each call.
     */
    fun getAllLocations(): List<WeatherLocation> {
        return userLocations
    }

    /**
     * The default "[]" parses to an empty list; changes to a returned list are not saved until
     * that list is assigned back here.
     */
    var userLocations: List<WeatherLocation>
        get() {
            val jsonString = sharedPreferences.getString(USER_LOCATIONS, "[]")
            val type = object : TypeToken<List<WeatherLocation>>() {}.type
            return gson.fromJson(jsonString, type)
        }
        set(value) {
            val jsonString = gson.toJson(value)
            val editor = sharedPreferences.edit()
            editor.putString(USER_LOCATIONS, jsonString)
            editor.apply()
        }

    /**
     * Read-modify-write: it appends without checking for an equal entry, so adding the same
     * location twice stores it twice.
     */
    fun addLocation(location: WeatherLocation) {
        val currentLocations = userLocations.toMutableList()
        currentLocations.add(location)
        userLocations = currentLocations
    }
}
