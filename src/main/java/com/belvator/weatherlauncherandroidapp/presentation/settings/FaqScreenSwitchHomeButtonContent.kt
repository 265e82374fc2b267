/*
 * Holds the label drawn inside the switch-home button, a centred row with a redo icon, an 8 dp gap
 * and the button text.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
 * The content value is typed as a composable RowScope extension, so it can be passed straight into
 * a Button content slot or called with that scope as its receiver.
 */
object FaqScreenSwitchHomeButtonContent {
  // Content of the button that switches the default home app
  val content: @Composable RowScope.() -> Unit = {
    Row(
      modifier = Modifier,
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The contentDescription gives screen readers a label for the icon.
      Icon(
        painter = painterResource(id = R.drawable.ic_redo),
        contentDescription = "Default Home Icon",
      )
      Spacer(modifier = Modifier.width(8.dp))
      Text(text = "Switch Default Home App")
    }
  }
}
