/*
 * Screen callback declaring the same shown and hidden hooks as a separate type.
 */
package tech.drasator.common

interface ScreenVisibilityObserver : ScreenCallback {
    fun onScreenShown()
    fun onScreenHidden()
}
