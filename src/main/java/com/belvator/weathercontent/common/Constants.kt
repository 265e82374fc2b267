/*
 * Holds the preferences file name used by PreferencesManager and a base URL.
 */
package com.belvator.weathercontent.common

object Constants {
    const val SHARED_PREFERENCES_KEY = ".prefs"
    const val BASE_URL = "https://api.forecast-service.example/weather/"
}
