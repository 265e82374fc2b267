/*
 * Stand-in for Bugsnag's performance configuration (com.bugsnag:bugsnag-android-performance), which
 * no registry here serves. Only the member the app calls is written.
 */
package com.bugsnag.android.performance;

import android.content.Context;

public final class PerformanceConfiguration {
    private PerformanceConfiguration() {
    }

    public static PerformanceConfiguration load(Context context) {
        // Nothing is read from the context, unlike Bugsnag, which loads its settings from the app
        // manifest.
        return new PerformanceConfiguration();
    }
}
