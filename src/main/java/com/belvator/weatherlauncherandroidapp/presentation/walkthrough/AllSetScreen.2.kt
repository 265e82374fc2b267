package com.belvator.weatherlauncherandroidapp.presentation.walkthrough

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
 * Preview only: renders the screen once per colour the provider yields, in night mode, with a
 * full-size modifier standing in for the caller's.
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
 * Final walkthrough step. The caller's modifier sizes the inner column, while the Surface always
 * fills the screen, so the background colour covers everything even if the modifier is smaller.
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
            // The two 0.5 weights split the free space above and below the icon equally; with the
            // 0.75 spacer further down, leftover height is shared 0.5 : 0.5 : 0.75.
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
                    header = "You're all set up",
                    body = "Tap the Library icon to see your new launcher or long press on the background to make changes."
                )
            }
           // Weight with fill = true lets this spacer grow into free space; the 32dp size only
           // applies where weight is not taken into account.
           Spacer(modifier = Modifier
                .size(32.dp)
                .weight(0.75f, true))
            Column(
                Modifier
                    .padding(16.dp)
                    .fillMaxWidth(0.9f),
                Arrangement.SpaceEvenly
            ) {
                // The Box spans the button width so the text sits at the start and the icon can be
                // pinned to the far end.
                PlatformRoundButton(content = {
                    Box (Modifier.fillMaxWidth()) {
                        Text(
                            text = "Let's Go",
                            Modifier.padding(8.dp),
                            color = blue80,
                            fontSize = 22.sp,
                            textAlign = TextAlign.Justify)
                        // Tinted with the same colour as the label so icon and text match whatever
                        // the drawable's own colour is.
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
