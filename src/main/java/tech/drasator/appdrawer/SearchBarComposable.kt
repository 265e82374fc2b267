package tech.drasator.appdrawer

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

import r.p0_2

/**
 * Header label of the app library search bar, drawn white at 70% opacity.
 */
internal val lambda1 =  @Composable {
    Text(
        text = "App Library",
        modifier = Modifier.alpha(0.7f),
        color = Color.White,
        fontSize = 18.sp
    )
}

/**
 * Search icon at the same tint and opacity as the header label.
 */
internal val lambda2 =  @Composable {
    Icon(
        p0_2.a(),
        contentDescription = "search", tint = Color.White,
        modifier = Modifier.alpha(0.7f)
    )
}
