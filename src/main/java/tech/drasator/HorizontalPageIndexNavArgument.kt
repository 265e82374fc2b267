/*
 * Sets a navigation argument's type to String; BackStackContent reads horizontalPageIndex as a
 * string and converts it with toInt.
 */
package tech.drasator

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal class HorizontalPageIndexNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(argumentBuilder: NavArgumentBuilder) {
        argumentBuilder.type = NavType.StringType
    }
}
