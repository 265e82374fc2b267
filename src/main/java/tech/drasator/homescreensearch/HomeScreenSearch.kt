/*
 * Draws a pill-shaped web search bar for a home screen and reports taps to an optional listener.
 * The outer Box supplies the padding and the click handling, and the inner Row draws the
 * translucent rounded bar holding a search icon and a fixed label.
 */
package tech.drasator.homescreensearch

import android.app.Activity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import androidx.compose.material.icons.filled.Search

import tech.drasator.common.SearchClickListener

/**
 * Both parameters default to null, so the preview can render it with no arguments.
 */
@Composable
@Preview
fun HomeScreenSearch(activity: Activity? = null, homeScreenSearchCallback: SearchClickListener? = null) {
    Box(modifier = Modifier.fillMaxWidth()
        .padding(20.dp)
        .clickable {
            homeScreenSearchCallback?.onSearchClicked()
        },
    ) {
        Row(modifier =
            Modifier.fillMaxWidth()
                .height(50.dp).clip(RoundedCornerShape(25.dp)).background(Color.DarkGray.copy(alpha = 0.5f)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically

        ) {
            // Insets the icon 16dp from the bar's rounded left end.
            Spacer(Modifier.width(16.dp))
            Icon(
                Icons.Filled.Search,
                contentDescription = "search",
                modifier = Modifier.alpha(0.7f).size(22.dp),
                tint = Color.White,
            )
            // The label's 0.7 color alpha matches the icon's 0.7 alpha, so both appear equally
            // dimmed against the dark bar.
            Text(
                text = "Search the web",
                modifier = Modifier.padding(start = 12.dp, end = 12.dp),
                color = Color.White.copy(alpha = 0.7f),
                fontSize = 18.sp,
            )
        }
    }
}
