/*
 * A no-argument function object that hides the error alert by setting its shared flag to false.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import androidx.compose.runtime.MutableState

class DismissErrorAlertAction(
    private val shouldShowErrorAlert: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        shouldShowErrorAlert.value = false
    }
}
