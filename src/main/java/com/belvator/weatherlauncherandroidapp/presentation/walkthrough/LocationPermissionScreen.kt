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

import r.b0_2

/**
 * Preview only: one render per colour from the provider, with stubbed callbacks.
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
 * Location step. onPermission is accepted but the button below calls only onNavigate, so a caller
 * that needs the permission request must trigger it through onNavigate.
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
            // Equal 0.5 weights centre the icon in the space above the header block; the 0.75
            // spacer later takes the larger share below.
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
           // Weighted spacer absorbs remaining height so the button stays near the bottom on tall
           // screens; 32dp is ignored once weight applies.
           Spacer(modifier = Modifier
                .size(32.dp)
                .weight(0.75f, true))
            // Empty column with no height; it adds nothing visible to the layout.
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
                // Button triggers onNavigate only; the label and tinted arrow share one full-width
                // Box so the arrow sits at the end.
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
                                b0_2.a(),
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
                // Extra bottom gap below the button, beyond the column's 16dp padding.
                Spacer(modifier = Modifier.size(24.dp))
            }
        }
    }
}
