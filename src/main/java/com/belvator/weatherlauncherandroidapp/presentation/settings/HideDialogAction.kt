/*
 * Closes a dialog by clearing the shared showDialog state whenever this callback is invoked.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import androidx.compose.runtime.MutableState

private class HideDialogAction(private val showDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
    }
}
