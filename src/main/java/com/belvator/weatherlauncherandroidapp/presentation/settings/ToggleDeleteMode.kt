/*
 * Flips the shared delete-mode flag on each invocation and ignores the tap offset it receives.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

private class ToggleDeleteMode(private val isDeleteMode: MutableState<Boolean>) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        isDeleteMode.value = !isDeleteMode.value
    }
}
