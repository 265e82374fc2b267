/*
 * Screen callback with paired hooks for a screen being shown and hidden.
 */
package tech.drasator.common

interface ScreenVisibilityListener : ScreenCallback {
    fun onScreenShown()
    fun onScreenHidden()
}
