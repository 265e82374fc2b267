/*
 * Makes a MainActivity subclass inject itself once its context becomes available, by casting its
 * component to MainActivity_GeneratedInjector; the injected flag turns later inject calls into
 * no-ops.
 */
package com.belvator.weatherlauncherandroidapp;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import tech.drasator.HomeScreen;

public abstract class Hilt_MainActivity extends HomeScreen {
    private boolean injected = false;

    public Hilt_MainActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MainActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a repeat or re-entrant call skips the
            // injection.
            this.injected = true;
            ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) this);
        }
    }
}
