/*
 * Shows the walkthrough's location step in two overloads. The overload that takes a background
 * colour and a modifier is a static layout whose Continue button calls onNavigate and requests
 * nothing itself. The overload that takes nav and isPermissionRequired registers a
 * multiple-permission launcher when composed. Its Continue button launches that launcher for fine
 * and coarse location together, and the dialog's outcome is reported through the two callbacks.
 * Both overloads fill the screen; the animated one paints its own blue80 background.
 */
package com.belvator.weatherlauncherandroidapp.presentation.walkthrough

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belvator.weatherlauncherandroidapp.ui.theme.blue80
import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belvator.weatherlauncherandroidapp.R

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward

/**
 * Renders one dark-mode preview for each Color the provider class supplies, passing each in as the
 * background.
 */
@Preview(showBackground = true, showSystemUi = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun LocationPermissionScreenPreview(@PreviewParameter(ColorPreviewParameterProvider::class) background: Color) {
    LocationPermissionScreen(
        background,
        onNavigate = { },
        onPermission = { },
        modifier = Modifier
            .fillMaxSize()
    )
}

/**
 * The caller supplies both the surface colour and the column modifier. The outer Surface always
 * fills the screen, while the modifier decides how the inner column is sized and padded.
 */
@Composable
fun LocationPermissionScreen(
    backgroundColor: Color,
    onNavigate: () -> Unit,
    onPermission: () -> Unit,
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
            // The two 0.5-weight spacers share leftover height with the 0.75-weight spacer further
            // down in a 0.5 : 0.5 : 0.75 ratio. For example, 350dp of free height gives 100dp,
            // 100dp and 150dp.
            Spacer(modifier = Modifier.weight(0.5f))
            AppIcon(
                iconSize = 240.dp
            )
            Spacer(modifier = Modifier.weight(0.5f))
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
                    header = "Want to experience real-time weather effects?",
                    body = "Enable these features by allowing access to your approximate or precise location"
                )
            }
           Spacer(modifier = Modifier
                .size(32.dp)
                .weight(0.75f, true))
            Column(
                Modifier
                    .fillMaxWidth(0.05f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
            }
            Column(
                Modifier
                    .padding(16.dp)
                    .fillMaxWidth(0.9f),

            ) {
                // The label sits at the start and the arrow is pinned to CenterEnd of a full-width
                // Box, so they appear at opposite ends of the button.
                PlatformRoundButton(
                    content = {
                        Box(Modifier.fillMaxWidth()) {
                            Text(
                                text = "Continue",
                                Modifier.padding(8.dp),
                                color = blue80,
                                fontSize = 22.sp,
                                textAlign = TextAlign.Justify
                            )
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
                // Leaves 24dp under the button, on top of the column's own 16dp padding.
                Spacer(modifier = Modifier.size(24.dp))
            }
        }
    }
}

/**
 * The walkthrough's location step. Continue asks for the location permission through the system
 * dialog; once it answers, nav is told whether either location was granted and
 * isPermissionRequired is told false, so the caller goes on whatever the answer.
 */
@Composable
fun LocationPermissionScreen(
    nav: (granted: Boolean) -> Unit = {},
    isPermissionRequired: (isRequired: Boolean) -> Unit = {},
) {
    // Registered when composed and launched only from the button's click handler. The result maps
    // each requested permission to whether it was granted. Granting only approximate location
    // gives fine=false and coarse=true, so nav receives true. Denying both gives no true value,
    // and an empty map also yields false.
    val onPermission = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        nav(result.values.any { it })
        // Runs after nav, so a caller that handles both callbacks sees the navigation request
        // first.
        isPermissionRequired(false)
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(blue80)
    ) {
        Column(modifier = Modifier.padding(36.dp)) {
            // Null until the raw animation is parsed. Meanwhile the 300dp-high slot stays blank
            // but still takes its space, so the title below does not jump.
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.wt_local_weather_anim)
            )
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .height(300.dp)
                    .fillMaxWidth(),
                iterations = LottieConstants.IterateForever
            )
            Text(text = "Local Weather", style = MaterialTheme.typography.headlineMedium)
            Text(
                stringResource(R.string.wt_location_permission_description),
                fontSize = 16.sp
            )
            // Both permissions go out in one request, and the launcher's callback fires once with
            // both results. This shape uses a fixed 12.dp radius, not the percentage form used by
            // the other walkthrough buttons.
            Button(
                onClick = {
                    onPermission.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, bottom = 20.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.White)
            ) { Text(text = "Continue", color = blue80) }
        }
    }
}
