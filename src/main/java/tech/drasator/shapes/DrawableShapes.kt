package tech.drasator.shapes

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.Color
import androidx.core.graphics.drawable.toBitmap

/**
 * The outline an icon is drawn in; every icon gets rounded corners.
 */
fun Drawable.shapeFor(): ShapeType = ShapeType.ROUNDED_CORNER

/**
 * A fresh outline for this icon, the one shapeFor gives.
 */
fun Drawable.createShape(): ShapeType = shapeFor()

/**
 * The icon's average colour: the drawable scaled down to a single pixel.
 */
fun iconColor(icon: Drawable): Color = Color(icon.toBitmap(1, 1).getPixel(0, 0))
