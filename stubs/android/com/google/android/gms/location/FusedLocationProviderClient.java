/*
 * Stand-in for Google Play services' fused location client, a device service that does not run
 * here. It answers from the platform LocationManager's last known location; Task comes from the
 * real play-services-tasks. Only the members the app calls are written.
 */
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The newest last known fix of the platform's providers, or null when none has one.
     */
    @SuppressLint("MissingPermission")
    public Task<Location> getLastLocation() {
        Location newest = null;
        for (String provider : locationManager.getAllProviders()) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return Tasks.forResult(newest);
    }

    /**
     * This client requests no updates, so there is nothing to remove.
     */
    public Task<Void> removeLocationUpdates(LocationListener listener) {
        // The listener is not looked at, unlike Play services, which stops that listener's
        // updates.
        return Tasks.forResult(null);
    }
}
