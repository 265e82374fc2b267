/*
 * Screen callback with a single hook for a search click.
 */
package tech.drasator.common

interface SearchClickListener : ScreenCallback {
    fun onSearchClicked()
}
