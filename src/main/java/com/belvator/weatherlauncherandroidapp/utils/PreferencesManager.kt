/*
 * Stores app settings and per-user state in one private SharedPreferences file. Each value is a
 * property whose getter reads with a fixed default and whose setter writes it back through the
 * androidx edit helper. Structured values (the approximate location, the saved location list and
 * the remote config) are kept as JSON strings and converted with one shared Gson instance.
 * addLocation and deleteLocation read the whole list, change a copy and write the full list back.
 */
package com.belvator.weatherlauncherandroidapp.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvator.weathercontent.data.dto.ApproximateLocationDto
import com.belvator.weathercontent.domain.model.WeatherLocation
import com.belvator.weatherlauncherandroidapp.data.dto.RemoteConfigDto

/**
 * Every instance opens the same ".prefs" file, so separate instances see the same stored values.
 */
class PreferencesManager(context: Context) {

    private val gson = Gson()

    /**
     * These strings are the keys on disk. Renaming one leaves values already saved under the old
     * key unreachable.
     */
    companion object {
        private const val TEMPERATURE_UNIT: String = "temperature_unit"
        private const val FIRST_LAUNCH: String = "first_launch"
        private const val APP_VERSION: String = "app_version"
        private const val OS_VERSION: String = "os_version"
        private const val USER_UUID: String = "uuid"
        private const val USER_PUBID: String = "pubid"
        private const val USER_LOCATION_NAME: String = "user_location_name"
        private const val APPROXIMATE_USER_LOCATION: String = "approximate_user_location"
        private const val USER_CLASS: String = "user_class"
        // The stored key name differs from the constant's name. Existing data depends on the
        // string, not the identifier.
        private const val IS_DEFAULT: String = "user_default_timestamp"
        private const val REMOTE_CONFIG: String = "remote_config"
        private const val USER_LOCATIONS = "user_locations"
        private const val HAS_LOCATION = "has_location"
        private const val ADS_ON = "ads_on"
        private const val HAS_COMPLETED_WALKTHROUGH = "has_completed_walkthrough"
        private const val LOCATION_PERMISSION_GRANTED = "location_permission_granted"
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(".prefs", Context.MODE_PRIVATE)

    /**
     * Reads "imperial" when unset. Writing null removes the key, so the getter falls back to
     * "imperial" again.
     */
    var temperatureUnit: String?
        get() = sharedPreferences.getString(TEMPERATURE_UNIT, "imperial")
        set(value) {
            // edit applies the change asynchronously by default. The new value is visible in
            // memory at once, but the disk write happens later.
            sharedPreferences.edit {
                putString(TEMPERATURE_UNIT, value)
            }
        }

    /**
     * Reads true until something writes false.
     */
    var firstLaunch: Boolean
        get() = sharedPreferences.getBoolean(FIRST_LAUNCH, true)
        set(value) {
            sharedPreferences.edit {
                putBoolean(FIRST_LAUNCH, value)
            }
        }

    var locationPermissionGranted: Boolean
        get() = sharedPreferences.getBoolean(LOCATION_PERMISSION_GRANTED, false)
        set(value) {
            sharedPreferences.edit {
                putBoolean(LOCATION_PERMISSION_GRANTED, value)
            }
        }

    var hasCompletedWalkthrough: Boolean
        get() = sharedPreferences.getBoolean(HAS_COMPLETED_WALKTHROUGH, false)
        set(value) {
            sharedPreferences.edit {
                putBoolean(HAS_COMPLETED_WALKTHROUGH, value)
            }
        }

    /**
     * Reads an empty string, not null, when no version has been stored.
     */
    var appVersion: String?
        get() = sharedPreferences.getString(APP_VERSION, "")
        set(newVersion) {
            sharedPreferences.edit {
                putString(PreferencesManager.APP_VERSION, newVersion)
            }
        }

    var osVersion: String?
        get() = sharedPreferences.getString(OS_VERSION, "")
        set(newVersion) {
            sharedPreferences.edit {
                putString(PreferencesManager.OS_VERSION, newVersion)
            }
        }

    var uuid: String?
        get() = sharedPreferences.getString(USER_UUID, "")
        set(newUUID) {
            sharedPreferences.edit {
                putString(PreferencesManager.USER_UUID, newUUID)
            }
        }

    var pubid: String?
        get() = sharedPreferences.getString(USER_PUBID, "")
        set(newPUBID) {
            sharedPreferences.edit {
                putString(PreferencesManager.USER_PUBID, newPUBID)
            }
        }

    var userLocationName: String?
        get() = sharedPreferences.getString(USER_LOCATION_NAME, "")
        set(newLocationName) {
            sharedPreferences.edit {
                putString(PreferencesManager.USER_LOCATION_NAME, newLocationName)
            }
        }

    var approximateUserLocation: ApproximateLocationDto
        get() {
            // With nothing stored, the getter parses this built-in JSON, so callers always get a
            // populated ApproximateLocationDto with US country fields and fixed coordinates.
            val json = sharedPreferences.getString(
                APPROXIMATE_USER_LOCATION,
                "{\"countryIso\":\"US\",\"countryName\":\"United States\",\"stateName\":null,\"stateIso\":null,\"city\":null,\"zipcode\":null,\"isp\":\"Comcast Cable\",\"latitude\":37.751,\"longitude\":-97.822}"
            )
            // The anonymous TypeToken subclass captures the target type for Gson at runtime.
            val type = object : TypeToken<ApproximateLocationDto>() {}.type

            return gson.fromJson(json, type)
        }
        set(newApproximateUserLocation) {
            val json = gson.toJson(newApproximateUserLocation)
            sharedPreferences.edit {
                putString(PreferencesManager.APPROXIMATE_USER_LOCATION, json)
            }
        }

    /**
     * An unset key parses "[]" into an empty list. Each read deserializes a fresh list, so
     * changing the returned list does not touch storage.
     */
    var userLocations: List<WeatherLocation>
        get() {
            val json = sharedPreferences.getString(
                USER_LOCATIONS,
                "[]"
            )
            // The TypeToken keeps the WeatherLocation element type, which List::class alone would
            // lose to erasure.
            val type = object : TypeToken<List<WeatherLocation>>() {}.type

            return gson.fromJson(json, type)
        }
        set(newValue) {
            val json = gson.toJson(newValue)
            sharedPreferences.edit {
                putString(USER_LOCATIONS, json)
            }
        }

    var hasLocation: Boolean
        get() = sharedPreferences.getBoolean(HAS_LOCATION, false)
        set(value) {
            sharedPreferences.edit {
                putBoolean(HAS_LOCATION, value)
            }
        }

    var userClass: String?
        get() = sharedPreferences.getString(USER_CLASS, "")
        set(newClass) {
            sharedPreferences.edit {
                putString(PreferencesManager.USER_CLASS, newClass)
            }
        }

    var isDefault: Boolean
        get() = sharedPreferences.getBoolean(IS_DEFAULT, false)
        set(isDefaultLauncher) {
            sharedPreferences.edit {
                putBoolean(PreferencesManager.IS_DEFAULT, isDefaultLauncher)
            }
        }

    /**
     * This key is an inline literal rather than a companion constant. It defaults to true.
     */
    var shouldTrackAppOpen: Boolean
        get() = sharedPreferences.getBoolean("should_track_app_open", true)
        set(newValue) {
            sharedPreferences.edit {
                putBoolean("should_track_app_open", newValue)
            }
        }

    var remoteConfig: RemoteConfigDto
        get() {
            // When unset, "{}" parses to an instance with no fields filled from JSON.
            val json = sharedPreferences.getString(
                REMOTE_CONFIG,
                "{}"
            )
            val type = object : TypeToken<RemoteConfigDto>() {}.type
            return gson.fromJson(json, type)
        }
        set(newRemoteConfig) {
            val newRemoteConfigJSON = gson.toJson(newRemoteConfig)
            sharedPreferences.edit {
                putString(REMOTE_CONFIG, newRemoteConfigJSON)
            }
        }

    var showAds: Boolean
        get() = sharedPreferences.getBoolean(ADS_ON, true)
        set(isAdsOn) {
            sharedPreferences.edit {
                putBoolean(ADS_ON, isAdsOn)
            }
        }

    /**
     * Reads the same stored list as userLocations; every access parses the JSON again.
     */
    val allLocations: List<WeatherLocation>
        get() = userLocations

    /**
     * Appends without checking for an equal entry, so the same location can be stored twice. The
     * whole list is serialized and written back.
     */
    fun addLocation(location: WeatherLocation) {
        userLocations = userLocations.toMutableList().apply {
            add(location)
        }
    }

    /**
     * remove drops only the first element equal to locationToDelete. If none matches, the
     * unchanged list is still rewritten.
     */
    fun deleteLocation(locationToDelete: WeatherLocation) {
        userLocations = userLocations.toMutableList().apply {
            remove(locationToDelete)
        }
    }
}
