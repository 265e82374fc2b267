package com.belvator.weatherlauncherandroidapp

import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/**
 * Runs the main looper, 100 ms of its clock at a time, until the condition holds, so that
 * view-model coroutines and network callbacks, which come back on the main thread, get to run.
 */
fun runMainLooperUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
}

/** Runs the main looper as above for about the given time, for a request that should change nothing. */
fun runMainLooperFor(millis: Long) {
    val end = System.currentTimeMillis() + millis
    runMainLooperUntil { System.currentTimeMillis() > end }
}
