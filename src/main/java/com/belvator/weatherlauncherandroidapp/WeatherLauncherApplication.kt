/*
 * The application class that Hilt generates its component for. When the process creates it, it
 * starts Bugsnag error reporting and performance monitoring.
 */
package com.belvator.weatherlauncherandroidapp

import com.bugsnag.android.Bugsnag
import com.bugsnag.android.performance.BugsnagPerformance
import com.bugsnag.android.performance.PerformanceConfiguration
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class WeatherLauncherApplication: Hilt_WeatherLauncherApplication() {
    override fun onCreate() {
        // super.onCreate must run first so Hilt's generated base class sets up injection before
        // the monitoring libraries start.
        super.onCreate()
        Bugsnag.start(this)
        BugsnagPerformance.start(PerformanceConfiguration.load(this))
    }
}
