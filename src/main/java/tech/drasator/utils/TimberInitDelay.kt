/*
 * Suspends the calling coroutine for the given milliseconds without blocking.
 */
package tech.drasator.utils

suspend fun delayTimberInit(delayBy : Long) {
    kotlinx.coroutines.delay(delayBy)
}
