/*
 * Renders the launcher's settings page as a scrolling Compose column: a colored header, the app
 * icon, then a stack of identical rounded buttons. Every button click first records a named event
 * through EventTracker, then either navigates with the NavController, starts a system Intent, asks
 * DefaultUtility for the home-app prompt, or opens a web page through the URI handler. The only
 * local state is a tap counter on the icon, which opens a debug route after enough taps. The
 * navigation controller is optional, so the screen also renders in a preview where navigation does
 * nothing.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.belvator.weatherlauncherandroidapp.R
import com.belvator.weatherlauncherandroidapp.common.EventTracker
import com.belvator.weatherlauncherandroidapp.ui.theme.settingsBackground
import com.belvator.weatherlauncherandroidapp.ui.theme.settingsGray
import com.belvator.weatherlauncherandroidapp.utils.DefaultUtility

/**
 * Draws one settings row with a drawable resource id as its icon and a text label. Modifier order
 * matters here: the 18dp horizontal padding comes before fillMaxWidth and clickable, so that
 * margin sits outside both the surface and its tap area. The shadow uses the same rounded shape,
 * so it follows the corners.
 */
@Composable
fun CustomButton(icon: Int, label: String, onClick: () -> Unit) {
    val shape = RoundedCornerShape(10.dp)

    Surface(
        color = settingsGray,
        shape = shape,
        modifier = Modifier
            .padding(horizontal = 18.dp)
            .fillMaxWidth()
            .height(72.dp)
            .shadow(elevation = 12.dp, shape = shape)
            .clickable(onClick = onClick)
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative with no content description; the label beside it carries the
            // meaning for accessibility.
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = label,
                color = Color.DarkGray,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

@Composable
fun SettingsScreen(navController: NavController? = null, isFromIcon: Boolean = false) {
    val context = LocalContext.current
    // Counts taps on the app icon. Since it uses remember rather than rememberSaveable, the count
    // survives recomposition but resets when the activity is recreated.
    var tapCount by remember { mutableStateOf(0) }
    val scrollState = rememberScrollState()
    val launcher = LocalUriHandler.current
    // Wrapped in verticalScroll so the lower buttons stay reachable on short screens.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
                .background(color = settingsBackground)
        ) {

            // When the screen was opened from the icon there is no back arrow, and the header
            // shows only the title.
            if (!isFromIcon) {
                IconButton(
                    onClick = {
                        navController?.popBackStack()
                    },
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(top = 32.dp)
                ) {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }

            Text(
                text = "Settings",
                fontSize = 28.sp,
                color = Color.White,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(top = 32.dp)
            )
        }

        Spacer(Modifier.height(16.dp))
        // Each tap raises the counter and triggers recomposition. For example, after ten taps
        // tapCount is 10, so this composition takes the else branch instead of the clickable
        // image.
        if(tapCount<10)
        Image(
            painter = painterResource(id = R.drawable.ic_app_icon),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .size(80.dp)
                .clip(RoundedCornerShape(10.dp))
                .clickable {
                    tapCount++
                }
        )
        else{
            // This branch still draws the same icon, so the layout does not jump while the debug
            // route is opened.
            Image(
                painter = painterResource(id = R.drawable.ic_app_icon),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .size(80.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .clickable {
                        tapCount++
                    }
            )
            // Resetting before navigating means the next composition takes the first branch again,
            // and returning to this screen starts counting from zero.
            tapCount = 0
            navController?.navigate("DebugSettings")
        }

        Spacer(Modifier.height(16.dp))
        CustomButton(R.drawable.ic_faq, "FAQ") {
            // Each button tracks its event before acting, so the click is recorded even if the
            // later navigation or Intent does nothing.
            EventTracker.trackEvent(context, "app_settings_screen_faq_click")
            navController?.navigate("FAQ")
        }
        Spacer(Modifier.height(16.dp))
        CustomButton(R.drawable.ic_info, "App Info") {
            EventTracker.trackEvent(context, "app_settings_screen_appinfo_click")
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // Uri.fromParts builds a package-scheme URI from this app's own package name, so the
            // system details page opens for this app.
            intent.data = Uri.fromParts("package", context.packageName, null)
            ContextCompat.startActivity(context, intent, null)
        }

        Spacer(Modifier.height(16.dp))
        CustomButton(R.drawable.ic_delete_outline, "Uninstall App") {
            EventTracker.trackEvent(context, "app_settings_screen_uninstall_click")
            val intent = Intent(Intent.ACTION_DELETE)
            // The target package is written out as a literal here, unlike the App Info intent,
            // which reads it from context.packageName.
            intent.data = Uri.parse("package:com.belvator.weatherlauncherandroidapp")
            ContextCompat.startActivity(context, intent, null)
        }

        Spacer(Modifier.height(16.dp))
        CustomButton(R.drawable.ic_redo, "Switch Default Home App") {
            EventTracker.trackEvent(context, "app_settings_screen_switchdefault_click")
            // The safe cast passes null instead of throwing when the composition's context is not
            // an Activity.
            DefaultUtility.openDefaultPrompt(context as? Activity)
        }

        Spacer(Modifier.height(16.dp))
        CustomButton(R.drawable.ic_info, "Privacy Policy") {
            EventTracker.trackEvent(context, "settings_privacy_click")
            // Without a browser openUri throws IllegalArgumentException; it is caught so the tap
            // does nothing instead of crashing. The event is tracked first, so it is logged even
            // when nothing opens.
            try {
                launcher.openUri("https://www.sky-home.example/privacy-policy")
            } catch (e: IllegalArgumentException) {
                // no app available to open the link
            }
        }

        Spacer(Modifier.height(16.dp))
        CustomButton(R.drawable.ic_info, "Terms Of Service") {
            EventTracker.trackEvent(context, "settings_terms_click")
            // This follows the same pattern as the privacy policy button: the event is tracked
            // first, then a missing handler is caught so the tap has no visible effect.
            try {
                launcher.openUri("https://www.sky-home.example/terms-of-service")
            } catch (e: IllegalArgumentException) {
                // no app available to open the link
            }
        }
    }
}

@Preview
@Composable
fun SettingsScreenPreview() {
    // Runs with a null controller and isFromIcon false, so the back arrow shows but every
    // navigation action is a no-op.
    SettingsScreen()
}
