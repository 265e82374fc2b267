/*
 * Empty class that exists only to carry the ComponentTreeDeps annotation.
 */
package com.belvator.weatherlauncherandroidapp;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
public final class WeatherLauncherApplication_ComponentTreeDeps {
}
