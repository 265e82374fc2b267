package app.weather.animation

import androidx.annotation.RestrictTo
import kotlin.math.max
import kotlin.math.min

@RestrictTo(RestrictTo.Scope.LIBRARY)
object AnimationMath {
    /**
     * Linear interpolate between from and to based on where t lies in the range innerMin..innerMax.
     *
     * Will be clamped to the 0 <= factor <= 1 range.
     */
    @JvmStatic
    fun lerpClamped(from: Float, to: Float, innerMin: Float, innerMax: Float, t: Float): Float {
        // An empty range would divide by zero, so it uses fraction 0 and returns from. With from
        // 0, to 10 and range 0..4, t = 1 gives 0.25, so the result is 2.5.
        val fraction =
            if ((innerMin != innerMax)) {
                (t - innerMin) / (innerMax - innerMin)
            } else 0.0f
        // Values of t outside the range pin to the ends. In the same example, t = 6 gives 10 and t
        // = -2 gives 0.
        val clampedFraction = max(0.0f, min(1.0f, fraction))
        return from + (to - from) * clampedFraction
    }
}
