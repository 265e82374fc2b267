/*
 * A no-argument action that makes MainActivity navigate home, passing true.
 */
package com.belvator.weatherlauncherandroidapp

class NavigateToHomeAction(
    private val activity: MainActivity
): () -> Unit {

    override fun invoke() {
        activity.navigateToHome(true)
    }
}
