/*
 * Draws the fixed bold "SEE IT" text, centred.
 */
package com.belvator.weatherlauncherandroidapp.ads.presentation.nativead

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

// Content of the native ad's call-to-action button.
@Composable
internal fun RowScope.SeeItLabel() {
    // The RowScope receiver means this can only be called inside a Row scope, such as a button's
    // content; fillMaxWidth makes the centring span the full row.
    Text(
        modifier = Modifier
            .fillMaxWidth(),
        text = "SEE IT",
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )
}
