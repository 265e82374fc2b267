/*
 * Sets a navigation argument's type to Boolean, for use as a route argument's builder block.
 */
package tech.drasator

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal class BoolNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(argumentBuilder: NavArgumentBuilder) {
        argumentBuilder.type = NavType.BoolType
    }
}
