/*
 * Destination content for the walkthrough that composes the composable given at construction when
 * one exists, drawing nothing otherwise, whatever the back-stack entry holds.
 */
package tech.drasator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal class WalkthroughContent(
    private val walkthroughComposable: (@Composable () -> Unit)?
) {
    @Composable
    fun invoke(
        contentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        walkthroughComposable?.invoke()
    }
}
