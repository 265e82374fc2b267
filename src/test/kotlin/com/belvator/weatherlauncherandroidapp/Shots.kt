/*
 * Gives tests two views of an activity: a PNG picture of its window's decor view, and every text
 * found by walking the view tree depth first. In that walk each TextView adds its text and each
 * Compose host adds the texts of its unmerged semantics tree, with duplicates kept in the order
 * found.
 */
package com.belvator.weatherlauncherandroidapp

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File

/** What a person sees of an activity: its texts and a picture of it. */
object Shots {
    /**
     * The decor view must already have a nonzero size, because createBitmap rejects a zero width
     * or height. Missing parent folders are made before the file is written.
     */
    fun screenshot(activity: Activity, file: File): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** All texts on screen: Compose semantics texts plus TextView texts. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun node(n: SemanticsNode) {
            // A node of zero width adds no text of its own, but its children are still visited.
            if (n.boundsInRoot.width > 0) n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            n.children.forEach(::node)
        }
        fun walk(v: View) {
            if (v is android.widget.TextView) out += v.text.toString()
            if (v is AndroidComposeView) node(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }
}
