/*
 * Process-wide holder for the home page's vertical pager index, written by App.
 */
package tech.drasator

object HomePageState {
    @JvmField
    var currentPage = 1
}
