package com.belvator.weatherlauncherandroidapp

import androidx.compose.ui.test.junit4.ComposeTestRule
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/**
 * Runs the main looper, 100 ms of its clock at a time, until the condition holds, so that
 * view-model coroutines and network callbacks, which come back on the main thread, get to run.
 */
fun runMainLooperUntil(condition: () -> Boolean) {
    // The limit is 10 s of real time, not of looper time.
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // The short real sleep lets work on other threads, such as network replies, post back to
        // the looper.
        Thread.sleep(20)
    }
}

/** The compose rule's wait (10 s at most), with the main looper run 100 ms of its clock before each check, as above. */
fun ComposeTestRule.waitRunningMainLooper(condition: () -> Boolean) = waitUntil(10_000) {
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    condition()
}

/** Runs the main looper as above for about the given time, for a request that should change nothing. */
fun runMainLooperFor(millis: Long) {
    // Asking for more than 10 000 ms hits the 10 s limit of runMainLooperUntil and throws.
    val end = System.currentTimeMillis() + millis
    runMainLooperUntil { System.currentTimeMillis() > end }
}
