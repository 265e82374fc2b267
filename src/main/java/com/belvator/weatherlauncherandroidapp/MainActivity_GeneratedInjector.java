/*
 * Entry point installed in the activity component; ActivityC implements it, which is why
 * Hilt_MainActivity.inject can cast its component to this type.
 */
package com.belvator.weatherlauncherandroidapp;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.android.components.ActivityComponent;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = MainActivity.class)
@InstallIn(ActivityComponent.class)
public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
