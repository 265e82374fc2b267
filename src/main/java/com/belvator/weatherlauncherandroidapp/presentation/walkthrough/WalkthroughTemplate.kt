package com.belvator.weatherlauncherandroidapp.presentation.walkthrough

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belvator.weatherlauncherandroidapp.R
import com.belvator.weatherlauncherandroidapp.ui.theme.blue80
import com.belvator.weatherlauncherandroidapp.ui.theme.settingsBackground

// The pieces the plainer walkthrough pages are built from.

/** The header art of the plainer pages: the app's icon. */
@Composable
fun headerPainter(): Painter = painterResource(R.drawable.ic_app_icon)

/** The icon before each feature line, the cloud the app's own default-launcher page uses. */
val featuresPainter: Painter
    /**
     * A composable getter, since painterResource can only be called during composition.
     */
    @Composable get() = painterResource(R.drawable.ic_cloud)

/** One feature line: an icon and its text. */
@Composable
fun Info(iconPainter: Painter, description: String) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(vertical = 8.dp)) {
        // The description is null because the text beside the icon already says what the line
        // means. The fixed 20dp width makes every text start at the same offset.
        Image(painter = iconPainter, contentDescription = null, modifier = Modifier.width(20.dp))
        Text(text = description, modifier = Modifier.padding(start = 12.dp))
    }
}

/** A centred heading over its text. */
@Composable
fun Info(header: String, body: String) {
    // Both texts are centred, so a long body wraps into centred lines under the heading.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = header, style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
        Text(text = body, textAlign = TextAlign.Center, modifier = Modifier.padding(top = 8.dp))
    }
}

/** A full-width white button with round ends, holding the caller's content. */
@Composable
fun PlatformRoundButton(content: @Composable () -> Unit, height: Dp, onClick: () -> Unit) {
    // RoundedCornerShape(50) rounds each corner by half of the shorter side. On a full-width
    // button that gives a half-circle at each end, whatever the height.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(height),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(containerColor = Color.White)
    ) { content() }
}

/** The app's icon at the given size. */
@Composable
fun AppIcon(iconSize: Dp) {
    // Unlike headerPainter, this sets a content description, so screen readers announce it.
    Image(painter = painterResource(R.drawable.ic_app_icon), contentDescription = "App icon", modifier = Modifier.size(iconSize))
}

/** The backgrounds the plainer pages are previewed on: the theme's blues. */
class ColorPreviewParameterProvider : PreviewParameterProvider<Color> {
    /**
     * Each value yields one preview, so the page is shown once on each background.
     */
    override val values = sequenceOf(blue80, settingsBackground)
}
