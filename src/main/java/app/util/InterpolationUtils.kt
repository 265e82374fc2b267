/*
 * Linear interpolation for Float and Int values; fraction is never clamped.
 */
package app.util

import kotlin.math.roundToInt

fun lerp(start: Float, stop: Float, fraction: Float): Float {
    return start * (1 - fraction) + stop * fraction
}

fun lerpInt(fraction: Float, start: Int, stop: Int): Int {
    // Note fraction comes first here, unlike lerp; lerpInt(0.5f, 0, 3) gives 0 + round(1.5) = 2.
    return start + ((stop - start).toDouble() * fraction).roundToInt()
}
