/*
 * A page-count function that delegates each call to HomeScreen.getPageCount, so it follows
 * HomePageState.
 */
package tech.drasator

internal class HomeScreenHomeVerticalPageCount(private val screen: HomeScreen) :
    Function0<Int> {
    override fun invoke(): Int = screen.getPageCount()
}
