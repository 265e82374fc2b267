package com.belvator.weatherlauncherandroidapp;

import h5.a_2;

/**
 * Marker that collects the dependencies of the component tree for this application.
 */
@a_2
public final class WeatherLauncherApplication_ComponentTreeDeps {
}
