/*
 * Stand-in for Google Play services' LocationServices: the fused location provider is a device
 * service that does not run here. Only the member the app calls is written.
 */
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
