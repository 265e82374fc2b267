package com.belvator.weatherlauncherandroidapp.presentation.walkthrough

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belvator.weatherlauncherandroidapp.ui.theme.blue80

import r.b0_2

/**
 * Preview only: no background parameter here, because the screen takes its colour from the theme.
 */
@Preview(showBackground = true, showSystemUi = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun DefaultScreenPreview() {
    DefaultScreen(
        onNavigate = { }
    )
}

/**
 * Default-launcher prompt. Unlike the other steps it takes no modifier or colour; it fills the
 * screen and uses the theme background.
 */
@Composable
fun DefaultScreen(
    onNavigate: () -> Unit,
) {
    Surface(
        Modifier
            .fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        Column(
            modifier = Modifier
        ) {
            // Icon and header share one row; the header column is pushed down 48dp and in 24dp so
            // it lines up beside the 120dp icon.
            Row {
                AppIcon(
                    iconSize = 120.dp
                )
                Column(
                    Modifier
                        .fillMaxWidth(0.95f)
                        .padding(24.dp, 48.dp, 0.dp, 0.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Image(
                        painter = headerPainter(),
                        contentDescription = "Header",
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .fillMaxWidth()

                    )
                }
            }
           // The two 0.75 weighted spacers split leftover height evenly above and below the
           // message, keeping it vertically centred between header and button.
           Spacer(modifier = Modifier
                .size(32.dp)
                .weight(0.75f, true))
            Info(
                header = "Set Cloudy as your default launcher?",
                body = "We recommend this so you can quickly find what you’re looking for at all times"
            )
            Spacer(modifier = Modifier
                .size(32.dp)
                .weight(0.75f, true))
            Column(
                Modifier
                    .padding(16.dp)
                    .fillMaxWidth(0.9f),
                Arrangement.SpaceEvenly
            ) {
                // Full-width Box lets the arrow image align to the button's end while the text
                // stays at the start.
                PlatformRoundButton(content = { Box (Modifier.fillMaxWidth()) {
                    Text(
                        text = "Get Started",
                        Modifier.padding(8.dp),
                        color = blue80,
                        fontSize = 22.sp,
                        textAlign = TextAlign.Justify)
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
            }
        }
    }
}
