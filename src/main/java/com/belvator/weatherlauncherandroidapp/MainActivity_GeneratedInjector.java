package com.belvator.weatherlauncherandroidapp;

import b5.a_2;

import hilt.internal.d_2;

/**
 * Entry point that SingletonC's ActivityC subcomponent implements to inject MainActivity.
 */
@d_2
@a_2
@dagger.hilt.d_2
public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
