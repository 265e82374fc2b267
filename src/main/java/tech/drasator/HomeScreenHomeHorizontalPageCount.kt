/*
 * A page-count function that returns the wrapped state's current value on every call.
 */
package tech.drasator

import androidx.compose.runtime.MutableIntState

internal class HomeScreenHomeHorizontalPageCount(private val pageCountDelegate: MutableIntState) :
    Function0<Int> {
    override fun invoke(): Int = pageCountDelegate.intValue
}
