/*
 * A closed set of navigation requests. Only NavigateToHome carries data, namely the right-swipe
 * animation flag.
 */
package tech.drasator

sealed class NavigationEvent {
    data class NavigateToHome(val enableRightSwipeAnimation: Boolean) : NavigationEvent()
    object NavigateToRightSwipe : NavigationEvent()
    object NavigateToAllAppsView : NavigationEvent()
    object NavigateToSlideDownPanel : NavigationEvent()
    object NavigateToSearch : NavigationEvent()
}
