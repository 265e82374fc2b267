/*
 * A function object that, when invoked, navigates the given controller to the location-permission
 * screen's route.
 */
package com.belvator.weatherlauncherandroidapp

import androidx.navigation.NavHostController

class NavigateToLocationPermission(private val navController: NavHostController) :
    () -> Unit {
    override fun invoke() {
        navController.navigate(MainActivity.WeatherScreen.LocationPermission.name)
    }
}
