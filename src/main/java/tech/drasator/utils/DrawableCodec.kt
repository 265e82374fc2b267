/*
 * Encodes drawables as PNG byte arrays and decodes them back. A bitmap drawable is compressed
 * directly, and any other drawable is first drawn onto a bitmap of its intrinsic size. Output
 * above a size cap becomes null. Decoding wraps the result with system resources.
 */
package tech.drasator.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.createBitmap
import java.io.ByteArrayOutputStream

object DrawableCodec {
    @JvmStatic
    fun drawableToPng(drawable: Drawable?): ByteArray? {
        if (drawable == null) return null
        val bitmap: Bitmap = when (drawable) {
            is BitmapDrawable -> {
                drawable.bitmap
            }

            else -> {
                // Intrinsic size is -1 for drawables that have none, so 1 px keeps the bitmap size
                // positive.
                val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
                val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
                val bitmap = createBitmap(width, height)
                val canvas = Canvas(bitmap)
                // Without bounds the drawable would draw into an empty rectangle.
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                bitmap
            }
        }
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        // Skip images larger than 0.7 MiB
        if ((outputStream.toByteArray().size / 1_048_576.0) > 0.7) return null
        return outputStream.toByteArray()
    }

    @JvmStatic
    fun pngToDrawable(pngData: ByteArray?): BitmapDrawable? {
        if (pngData == null) return null
        // Returns null for data it cannot decode, and that null bitmap is still wrapped.
        val bitmap = BitmapFactory.decodeByteArray(pngData, 0, pngData.size)
        return BitmapDrawable(Resources.getSystem(), bitmap)
    }
}
