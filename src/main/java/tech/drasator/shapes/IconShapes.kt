package tech.drasator.shapes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object IconShapes {
    /**
     * The icon [content] clipped to [cornerShape] in a box of [iconSize], inset by [padding] and
     * spaced by [paddingValues]; a tap anywhere in the box calls [onClick].
     */
    @Composable
    fun RoundedCorner(
        cornerShape: Shape,
        content: @Composable () -> Unit,
        iconSize: Dp,
        padding: Dp,
        paddingValues: PaddingValues,
        onClick: () -> Unit,
    ) {
        // The order matters: the outer padding sits outside the tap area, clip comes before
        // clickable so the ripple stays inside the shape, and the inner padding shrinks only the
        // content, so the whole box stays tappable.
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .size(iconSize)
                .clip(cornerShape)
                .clickable(onClick = onClick)
                .padding(padding),
            contentAlignment = Alignment.Center,
        ) {
            content()
        }
    }
}
