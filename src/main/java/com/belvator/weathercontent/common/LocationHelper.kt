/*
 * Delivers a single device location to a callback and records in PreferencesManager whether a real
 * fix was obtained. A permission check picks one of two paths. If neither location permission is
 * granted, the callback gets a Location built synchronously from the stored approximate
 * coordinates. If either permission is granted, the fused provider's last location is requested
 * and the callback runs later in its success listener. Callers therefore cannot assume the
 * callback has run when getLastKnownLocation returns.
 */
package com.belvator.weathercontent.common

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import timber.log.Timber

class LocationHelper(
    private val context: Context
) {
    /**
     * Public field, so callers can read hasLocation after the callback has run; it uses the same
     * preferences file as any other PreferencesManager.
     */
    val preferencesManager = PreferencesManager(context)
    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

    @SuppressLint("MissingPermission")
    fun getLastKnownLocation(onLocationReceived: (Location) -> Unit) {
        // The fallback branch runs only when both fine and coarse permission are denied; granting
        // coarse alone is enough for the fused path.
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED) {
            // No location permission: fall back to the stored approximate location
            val approximateLocation = Location("approximate").apply {
                latitude = preferencesManager.approximateUserLocation.latitude.toDouble()
                longitude = preferencesManager.approximateUserLocation.longitude.toDouble()
            }
            // The callback runs before hasLocation is written, so code inside it still sees the
            // previous stored value.
            onLocationReceived(approximateLocation)
            Timber.d("LOCATION :: updated APPROX coordinates $approximateLocation")
            preferencesManager.hasLocation = false
        } else {
            // Without a last location the stored approximate location is used and hasLocation
            // ends false, as without permission.
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                preferencesManager.hasLocation = true
                // hasLocation is already true at this point, so a callback on a real fix reads
                // true.
                if (location != null) {
                    onLocationReceived(location)
                    Timber.d("LOCATION :: updated coordinates $location")
                } else {
                    onLocationReceived(Location("approximate").apply {
                        latitude = preferencesManager.approximateUserLocation.latitude.toDouble()
                        longitude = preferencesManager.approximateUserLocation.longitude.toDouble()
                    })
                    preferencesManager.hasLocation = false
                }
            }
        }
    }

    fun removeLocationClient() {
        fusedLocationClient.removeLocationUpdates { }
    }
}
