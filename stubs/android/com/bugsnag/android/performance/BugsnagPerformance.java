/*
 * Stand-in for Bugsnag's performance monitoring SDK (com.bugsnag:bugsnag-android-performance), which
 * no registry here serves. It is a reporting service and is not rebuilt: start() measures and sends
 * nothing. Only the member the app calls is written.
 */
package com.bugsnag.android.performance;

public final class BugsnagPerformance {
    private BugsnagPerformance() {
    }

    public static void start(PerformanceConfiguration configuration) {
    }
}
