/*
 * Builds the help answer for changing the default home app: a padded, top-aligned column with an
 * intro line, then a full-width button, then two instruction sections of bold headings and bullet
 * lines. The button's click handler is built from the current context, and its label comes from
 * FaqScreenSwitchHomeButtonContent.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belvator.weatherlauncherandroidapp.ui.theme.settingsBackground

@Composable
fun FAQScreenSwitchHomeAnswer() {
   // The context is read once from the composition so that it can be handed to the click handler
   // built below.
   val context = LocalContext.current
   // This modifier sets only the width, so the button spans the column (the screen minus 8 dp on
   // each side) and keeps the default button height.
   val buttonModifier = Modifier
       .fillMaxWidth()
   // Arrangement.Top stacks the children from the top and leaves any spare space at the bottom.
   Column(
      modifier = Modifier
         .fillMaxSize()
         .padding(8.dp),
      verticalArrangement = Arrangement.Top
   ) {
      Text(
         text = "You can switch your default home app here by clicking the button below:",
         color = Color.Black,
         textAlign = TextAlign.Left,
         style = MaterialTheme.typography.bodyLarge
      )
      Spacer(modifier = Modifier.height(8.dp))
      // FaqScreenOpenDefaultPrompt(context) is evaluated on every recomposition, and its result is
      // what runs on click; the container colour reuses the settings background.
      Button(
         onClick = FaqScreenOpenDefaultPrompt(context),
         modifier = buttonModifier,
         colors = ButtonDefaults.buttonColors(containerColor = settingsBackground),
      ) {
         // Here this is the button's RowScope, and passing it explicitly calls the shared
         // extension lambda as if it were written inline.
         FaqScreenSwitchHomeButtonContent.content(this)
      }
      // Spacing follows one pattern: 24 dp before each bold heading, 8 dp between a heading and
      // its first bullet, and no gap between bullets.
      Spacer(modifier = Modifier.height(24.dp))
      Text(
         text = "Via The App Settings Screen",
         color = Color.Black,
         fontWeight = FontWeight.Bold,
         textAlign = TextAlign.Left,
         style = MaterialTheme.typography.bodyLarge
      )
      Spacer(modifier = Modifier.height(8.dp))
      Text(
         text = "• Click back to navigate to the app settings screen",
         color = Color.Black,
         textAlign = TextAlign.Left,
         style = MaterialTheme.typography.bodyLarge
      )
      Text(
         text = "• Tap the ‘Switch Default Home App’ button",
         color = Color.Black,
         textAlign = TextAlign.Left,
         style = MaterialTheme.typography.bodyLarge
      )
      Spacer(modifier = Modifier.height(24.dp))
      Text(
         text = "Or, Manually Change Default Home Apps By:",
         color = Color.Black,
         fontWeight = FontWeight.Bold,
         textAlign = TextAlign.Left,
         style = MaterialTheme.typography.bodyLarge
      )
      Spacer(modifier = Modifier.height(8.dp))
      Text(
         text = "• Navigate to device settings in the app drawer",
         color = Color.Black,
         textAlign = TextAlign.Left,
         style = MaterialTheme.typography.bodyLarge
      )
      Text(
         text = "• Select 'Apps'",
         color = Color.Black,
         textAlign = TextAlign.Left,
         style = MaterialTheme.typography.bodyLarge
      )
      Text(
         text = "• Search and select Weather Mode: Weather Launcher",
         color = Color.Black,
         textAlign = TextAlign.Left,
         style = MaterialTheme.typography.bodyLarge
      )
      Text(
         text = "• Deselect Weather Mode: Weather Launcher as your default home app",
         color = Color.Black,
         textAlign = TextAlign.Left,
         style = MaterialTheme.typography.bodyLarge
      )
   }
}
