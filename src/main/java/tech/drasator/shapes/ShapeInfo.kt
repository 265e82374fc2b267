package tech.drasator.shapes

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * How one app icon is drawn: its outline, its size, how far its corners are rounded (in percent)
 * and the padding that keeps an icon without an adaptive background inside the outline.
 */
class ShapeInfo(
    var shape: ShapeType,
    val iconSize: Dp,
    val color: Color,
    val cornerSize: Int,
) {
    /**
     * An icon of [size] in rounded corners.
     */
    constructor(size: Dp) : this(ShapeType.ROUNDED_CORNER, size, Color.Transparent, CORNER_PERCENT)

    /**
     * An icon in the outline [shape], [iconSize] dp across.
     */
    constructor(shape: ShapeType, iconSize: Int) :
        this(shape, iconSize.dp, Color.Transparent, CORNER_PERCENT)

    /**
     * An icon of [boxSize] in [color], its corners rounded by [extent] percent.
     */
    constructor(shape: ShapeType, color: Color, boxSize: Dp, extent: Int) :
        this(shape, boxSize, color, extent)

    /**
     * Reads the mutable shape, so it follows any later assignment.
     */
    val shapeType: ShapeType
        get() = shape

    /**
     * An eighth of the size on each side: a 48 dp icon gets 6 dp, which leaves 36 dp for the
     * content.
     */
    val iconPadding: Dp
        get() = iconSize / 8

    val paddingValues = PaddingValues(0.dp)

    private companion object {
        const val CORNER_PERCENT = 25
    }
}
