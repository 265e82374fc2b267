package com.belvator.weatherlauncherandroidapp.presentation.walkthrough

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
 * Preview only: stub callback and a full-size modifier.
 */
@Preview(showBackground = true, showSystemUi = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun WelcomeScreenPreview() {
    WelcomeScreen(
        onNavigate = { },
        modifier = Modifier
            .fillMaxSize()
    )
}

/**
 * Welcome step. The caller's modifier goes to the outer column, and no Surface is drawn, so the
 * background comes from whatever hosts this screen.
 */
@Composable
fun WelcomeScreen(
    modifier: Modifier,
    onNavigate: () -> Unit,
    ) {
Column(
    modifier = modifier
){
    // The header takes 40% of the available height. fillMaxHeight fractions apply to the space
    // left when each child is measured, not to the whole screen.
    Image(
        painter = headerPainter(),
        contentDescription = "welcome",
        alignment = Alignment.Center,
        contentScale = ContentScale.Fit,
        modifier = Modifier
            .padding(top = 0.dp)
        .fillMaxWidth()
        .fillMaxHeight(0.4f)
    )
    Column (modifier = Modifier
        .fillMaxWidth(0.9f),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally ) {
        // Each row uses the same feature icon; only the description text changes.
        Info(iconPainter = featuresPainter,
            description = "Set Cloudy as your default launcher?")
        Info(iconPainter = featuresPainter,
            description = "Enable weather effects with access to your approximate location")
        Info(iconPainter = featuresPainter,
            description = "Explore Cloudy's variety of themes and features at your own pace")
    }
    // Takes 45% of the height remaining after the header and feature list, which pushes the button
    // toward the bottom.
    Spacer(modifier = Modifier.fillMaxHeight(fraction = 0.45f))
    Column(modifier = Modifier
        .padding(16.dp)
        .fillMaxWidth(0.9f),
        Arrangement.SpaceEvenly) {
        // Full-width Box keeps the text at the start and pins the arrow to the end of the button.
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
