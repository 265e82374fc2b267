/*
 * Builds the label of an uninstall button: a filled delete icon, an 8 dp gap and the text
 * "Uninstall App", centred both ways inside a nested Row.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belvator.weatherlauncherandroidapp.R

/**
 * Declared on RowScope, so it can only be called where a RowScope receiver is in scope, such as a
 * Material 3 Button's content slot.
 */
@Composable
fun RowScope.FAQScreenUninstallButtonContent() {
   Row(
      modifier = Modifier,
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically,
   ) {
      Icon(
         painter = painterResource(id = R.drawable.ic_delete_filled),
         contentDescription = "Uninstall Icon",
      )
      // Spacing between the icon and the text.
      Spacer(modifier = Modifier.width(8.dp))
      Text("Uninstall App")
   }
}
