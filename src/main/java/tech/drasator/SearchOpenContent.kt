/*
 * Destination content for search that ignores the animation scope and back-stack entry and
 * composes the optional composable, drawing nothing when it is null.
 */
package tech.drasator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal class SearchOpenContent(
    private val onSearchOpenComposable: (@Composable () -> Unit)?,
) {
    @Composable
    fun invoke(
        contentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        onSearchOpenComposable?.invoke()
    }
}
