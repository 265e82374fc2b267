/*
 * Holds composable lambdas that each draw one block of the FAQ screen, either an answer body or a
 * button label, so every caller reads them from one shared place. Each field is a mutable
 * @JvmField var, which Java code sees as a static field and which any code may reassign. The get
 * functions return whatever a field holds at the moment they are called. Within the shown code,
 * the only link between fields is that uninstallAnswer reads uninstallButtonContent each time it
 * composes.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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

// Composable lambdas shared by the FAQ screen.
object ComposableSingletonsFAQScreenKt {
   /**
    * Stores the content lambda read from FaqScreenBackArrowIcon when this object initializes, so a
    * later reassignment of that property is not seen through this field.
    */
   @JvmField
   var backArrowIcon: @Composable () -> Unit = FaqScreenBackArrowIcon.content

   @JvmField
   var launcherAnswer: @Composable () -> Unit = FaqScreenLauncherAnswer.content

   /**
    * The RowScope receiver lets this lambda go straight into a Button's content parameter, which
    * runs its content inside a Row.
    */
   @JvmField
   var switchHomeButtonContent: @Composable RowScope.() -> Unit = FaqScreenSwitchHomeButtonContent.content

   /**
    * Wrapping the call in a lambda defers it, so FAQScreenSwitchHomeAnswer runs on each
    * composition rather than once at object initialization.
    */
   @JvmField
   var switchHomeAnswer: @Composable () -> Unit = { FAQScreenSwitchHomeAnswer() }

   /**
    * The uninstall button in uninstallAnswer uses this as its content.
    */
   @JvmField
   var uninstallButtonContent: @Composable RowScope.() -> Unit = { FAQScreenUninstallButtonContent() }

   // Answer text explaining how to uninstall the app.
   @JvmField
   var uninstallAnswer: @Composable () -> Unit = {
      val context = LocalContext.current
      Column(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
         // The context read above comes from LocalContext, so this lambda only works inside a
         // composition that provides one. The result of UninstallAppAction(context) becomes the
         // button's click handler.
         Text(
            text = "We're sorry to see you go! You can uninstall the Weather Mode: Weather Launcher App here by clicking the button below:",
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Left,
            style = MaterialTheme.typography.bodyMedium
         )
         Spacer(modifier = Modifier.height(24.dp))
         // The button label is whatever uninstallButtonContent holds when this runs, so reassigning
         // it changes the label; it takes a RowScope because Button lays out its content in a Row.
         Button(
            onClick = UninstallAppAction(context),
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = settingsBackground),
            content = uninstallButtonContent
         )
         // The spacing is 24dp above and below the button, and 8dp or 16dp between the text groups
         // further down.
         Spacer(modifier = Modifier.height(24.dp))
         Text(
            text = "Or, the In-App Settings Screen",
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Left,
            style = MaterialTheme.typography.bodyMedium
         )
         Spacer(modifier = Modifier.height(8.dp))
         // Each bullet is its own Text, so every step wraps on its own and starts on a new line
         // inside the Column.
         Text(
            text = "\u2022 Open the left side flyout menu",
            color = Color.Black,
            textAlign = TextAlign.Left,
            style = MaterialTheme.typography.bodyMedium
         )
         Text(
            text = "\u2022 Navigate to the app settings screen",
            color = Color.Black,
            textAlign = TextAlign.Left,
            style = MaterialTheme.typography.bodyMedium
         )
         Text(
            text = "\u2022 Tap the \u2018Uninstall App\u2019 button",
            color = Color.Black,
            textAlign = TextAlign.Left,
            style = MaterialTheme.typography.bodyMedium
         )
         Spacer(modifier = Modifier.height(16.dp))
         // This heading starts the second route, which goes through the system settings and needs
         // no code from this app.
         Text(
            text = "Or, Manually Uninstall This App By:",
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Left,
            style = MaterialTheme.typography.bodyMedium
         )
         Spacer(modifier = Modifier.height(8.dp))
         Text(
            text = "\u2022 Navigate to your device settings in the app drawer",
            color = Color.Black,
            textAlign = TextAlign.Left,
            style = MaterialTheme.typography.bodyMedium
         )
         Text(
            text = "\u2022 Select 'Apps' ",
            color = Color.Black,
            textAlign = TextAlign.Left,
            style = MaterialTheme.typography.bodyMedium
         )
         Text(
            text = "\u2022 Search and select Weather Mode: Weather Launcher",
            color = Color.Black,
            textAlign = TextAlign.Left,
            style = MaterialTheme.typography.bodyMedium
         )
         Text(
            text = "\u2022 Deselect Weather Mode: Weather Launcher as your default home app (if applicable)",
            color = Color.Black,
            textAlign = TextAlign.Left,
            style = MaterialTheme.typography.bodyMedium
         )
         Text(
            text = "\u2022 Tap Uninstall at the bottom of the system app info screen",
            color = Color.Black,
            textAlign = TextAlign.Left,
            style = MaterialTheme.typography.bodyMedium
         )
         Spacer(modifier = Modifier.height(16.dp))
         // This is the only Text here with a clickable modifier. A tap runs NoOpAction, and
         // nothing else in this lambda reacts to it.
         Text(
            text = "Or, Uninstall via the Google Play Store.",
            modifier = Modifier.clickable(onClick = NoOpAction),
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Left,
            style = MaterialTheme.typography.bodyMedium
         )
      }
   }

   // Answer text pointing the user to the support e-mail.
   @JvmField
   var contactAnswer: @Composable () -> Unit = {
      Column {
         // Unlike uninstallAnswer, this Column has no width or padding modifier, so it wraps its
         // content. The top spacer is its only separation from what comes before.
         Spacer(modifier = Modifier.height(16.dp))
         // The label and EmailLink share a Row, so they sit on one line.
         Row {
            Text(text = "Please Email: ", style = MaterialTheme.typography.bodyMedium)
            EmailLink()
         }
         // A separate Row places the follow-up sentence on its own line below the e-mail line.
         Row {
            Text(
               text = "and someone will be in touch with you soon! ",
               style = MaterialTheme.typography.bodyMedium
            )
         }
      }
   }

   /**
    * Each getter returns the field's current value. A caller that fetched a lambda earlier keeps
    * that old lambda after the field is reassigned.
    */
   fun getBackArrowIcon(): @Composable () -> Unit {
      return backArrowIcon
   }

   fun getLauncherAnswer(): @Composable () -> Unit {
      return launcherAnswer
   }

   fun getSwitchHomeButtonContent(): @Composable RowScope.() -> Unit {
      return switchHomeButtonContent
   }

   fun getSwitchHomeAnswer(): @Composable () -> Unit {
      return switchHomeAnswer
   }

   /**
    * Returns the same value that uninstallAnswer passes to its Button, so both always agree at the
    * moment of the call.
    */
   fun getUninstallButtonContent(): @Composable RowScope.() -> Unit {
      return uninstallButtonContent
   }

   fun getUninstallAnswer(): @Composable () -> Unit {
      return uninstallAnswer
   }

   fun getContactAnswer(): @Composable () -> Unit {
      return contactAnswer
   }
}
