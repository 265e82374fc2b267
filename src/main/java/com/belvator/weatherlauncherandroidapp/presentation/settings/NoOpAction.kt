/*
 * A shared callback object that does nothing when it is invoked.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

internal object NoOpAction : () -> Unit {
   override fun invoke() {
      // No-op
   }
}
