/*
 * Builds two Compose pieces of a slide-down panel: a small translucent white tab holding a
 * down-arrow button, and a full-size white panel body with one centred line of text. The two share
 * no state; the tab keeps no open or closed flag and only reports taps through onClick.
 */
package tech.drasator.slidingdowndrawer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun SlideDownPanelDropDownIndicator(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Used as a corner percentage, not a height: 40 percent of the tab's smaller side (35dp)
    // rounds each bottom corner by 14dp.
    val indicatorHeight = 40
    // Caller modifiers are applied before the fixed size, clip and background, so padding or
    // offset from the caller wraps the whole tab.
    Row(
        modifier = Modifier
            .then(modifier)
            .width(80.dp)
            .height(35.dp)
            .clip(
                shape = RoundedCornerShape(
                    bottomEndPercent = indicatorHeight,
                    bottomStartPercent = indicatorHeight
                )
            )
            .background(color = Color.White.copy(alpha = 0.5f)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // The icon has a null content description, so it gives accessibility services no label.
        IconButton(
            onClick = onClick,
        ) { Icon(Icons.Filled.KeyboardArrowDown, null, modifier = Modifier.size(60.dp), tint = Color.White) }
    }
}

@Composable
fun SlidingDownPanelComposable() {
    // fillMaxSize comes after background, yet the background still covers the full area, because
    // it draws at whatever size is finally measured.
    Column(
        modifier = Modifier
            .background(color = Color.White)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(text = "This is the sliding down drawer")
    }
}
