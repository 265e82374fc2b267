/*
 * Shows the screen that ends the walkthrough, in three overloads. The onChoice overload adapts a
 * Boolean callback by always passing true into the nav overload. The nav overload marks the
 * walkthrough as done in PreferencesManager, tints the system navigation bar to match its blue80
 * background, and logs an impression event once. Its button logs a click event and then calls nav.
 * The third overload takes its background colour, click handler and column modifier from the
 * caller, and the preview renders it with each colour from ColorPreviewParameterProvider.
 */
package com.belvator.weatherlauncherandroidapp.presentation.walkthrough

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belvator.weatherlauncherandroidapp.R
import com.belvator.weatherlauncherandroidapp.common.EventTracker
import com.belvator.weatherlauncherandroidapp.ui.theme.blue80
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward

/** The weather graph's form: it is told the user chose to go on. */
@Composable
fun AllSetScreen(onChoice: (didChoose: Boolean) -> Unit) = AllSetScreen(nav = { onChoice(true) })

/**
 * The completion flag is written directly in the composable body, so it is set again on every
 * recomposition, not only on the first one.
 */
@Composable
fun AllSetScreen(nav: () -> Unit) {
    val context = LocalContext.current
    val preferencesManager = remember { PreferencesManager(context) }
    preferencesManager.hasCompletedWalkthrough = true

    // The flag starts true, meaning the impression has not been logged yet. It lives in remember,
    // so it resets each time the screen enters composition anew.
    var hasTrackedImpression by remember { mutableStateOf(true) }
    val view = LocalView.current
    // Runs after every successful composition. The cast requires the hosting view's context to be
    // an Activity; any other context throws ClassCastException.
    SideEffect {
        val window = (view.context as Activity).window
        window.navigationBarColor = blue80.toArgb()
    }
    // Keyed on the flag: the first launch sees true, logs the event and flips the flag to false.
    // That change relaunches the effect, which then sees false and does nothing, so the event
    // fires once per entry into composition.
    LaunchedEffect(hasTrackedImpression) {
        if (hasTrackedImpression) {
            EventTracker.trackEvent(context, "walkthrough_complete_impression")
            hasTrackedImpression = false
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(blue80)
    ) {
        Column(
            modifier = Modifier
                .padding(36.dp)
                .fillMaxSize()
        ) {
            // The 300dp box centres the 210dp animation, leaving 45dp of blue above and below it
            // (300 − 210 = 90, split in two).
            val layoutHeight = 300.dp
            // The composition is null until the raw resource has been parsed, and the animation is
            // drawn only once it loads.
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.wt_all_done_anim)
            )
            Box(
                modifier = Modifier
                    .height(layoutHeight)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {

                LottieAnimation(
                    composition = composition,
                    modifier = Modifier
                        .height(210.dp)
                        .align(Alignment.Center),
                    iterations = LottieConstants.IterateForever
                )
            }

            // An empty string still takes up one line at 25sp, so this works as a vertical gap
            // under the animation.
            Text("", fontSize = 25.sp)
            Text(text = "You're All Set!", style = MaterialTheme.typography.headlineMedium)
            // The fixed 100dp height pushes the button down by a set amount below the subtitle.
            Text(
                "Enjoy Weather Mode!", modifier = Modifier.height(100.dp),
                fontSize = 16.sp
            )

            // The click event is logged before nav() runs, so it is recorded even if navigation
            // removes this screen.
            Button(
                onClick = {
                    EventTracker.trackEvent(context, "walkthrough_complete_click")
                    nav()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, bottom = 20.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.White)
            ) { Text(text = "Let's go!",color = Color.Black) }
        }
    }

}

/**
 * Rendered once for each colour the provider supplies, in night UI mode, passing an empty click
 * handler to the parameterised overload.
 */
@Preview(showBackground = true, showSystemUi = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun AllSetScreenPreview(@PreviewParameter(ColorPreviewParameterProvider::class) background: Color) {
    AllSetScreen(
        background,
        { },
        modifier = Modifier
            .fillMaxSize()
    )
}

/**
 * The caller's modifier applies only to the outer Column. The Surface always fills the screen with
 * backgroundColor.
 */
@Composable
fun AllSetScreen(
    backgroundColor: Color,
    onNavigate: () -> Unit,
    modifier: Modifier,
) {
    Surface(
        Modifier
            .fillMaxSize(),
        color = backgroundColor
    ) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Leftover height is shared among the three weighted spacers by weight: 0.5, 0.5 and
            // 0.75 out of 1.75, so about 29%, 29% and 43%.
            Spacer(modifier = Modifier.weight(0.5f))
            AppIcon(
                iconSize = 240.dp
            )
            Spacer(modifier = Modifier.weight(0.5f))
            // Limits the header image and the info text to 95% of the column width, centred.
            Column(
                Modifier
                    .fillMaxWidth(0.95f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = headerPainter(),
                    contentDescription = "Header",
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .padding(top = 0.dp)
                        .fillMaxWidth()

                )
                Spacer(modifier = Modifier.size(16.dp))
                Info(
                    header = "You're all set up",
                    body = "Tap the Library icon to see your new launcher or long press on the background to make changes."
                )
            }
           // With fill set to true, this spacer takes its full weighted share of the free height.
           Spacer(modifier = Modifier
                .size(32.dp)
                .weight(0.75f, true))
            Column(
                Modifier
                    .padding(16.dp)
                    .fillMaxWidth(0.9f),
                Arrangement.SpaceEvenly
            ) {
                // The Box spans the button's width, so the text stays at the start and the arrow
                // is pinned to the end edge. Both are tinted blue80, and a click goes straight to
                // onNavigate.
                PlatformRoundButton(content = {
                    Box (Modifier.fillMaxWidth()) {
                        Text(
                            text = "Let's Go",
                            Modifier.padding(8.dp),
                            color = blue80,
                            fontSize = 22.sp,
                            textAlign = TextAlign.Justify)
                        Image(
                            Icons.AutoMirrored.Filled.ArrowForward,
                            contentDescription = "button",
                            modifier = Modifier
                                .align(Alignment.CenterEnd),
                            colorFilter = ColorFilter.tint(blue80)
                        )
                                  }
                    },
                    height = 72.dp,
                    onClick = onNavigate
                )
            }
        }
    }
}
