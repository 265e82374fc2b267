/*
 * Turns each NavigationEvent into a navigate call on the given controller. HOME routes are built
 * from HomePageState.currentPage, which is the home page's vertical index in VerticalPagerContent.
 */
package tech.drasator

import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector

internal class HomeScreenListenToNavigationEvents(
    private val navController: NavController,
) : FlowCollector<NavigationEvent> {
    override suspend fun emit(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.NavigateToHome -> {
                val enableRightSwipeAnimation = event.enableRightSwipeAnimation
                // Only this route carries the event's flag; the other HOME routes always pass
                // false.
                navController.navigate("HOME/${HomePageState.currentPage}/1/${enableRightSwipeAnimation}")
            }
            is NavigationEvent.NavigateToRightSwipe -> {
                navController.navigate("HOME/${HomePageState.currentPage}/0/false")
            }
            is NavigationEvent.NavigateToAllAppsView -> {
                // For example, with a panel currentPage is 1, so all apps is vertical page 2;
                // without a panel it is 0, so all apps is page 1.
                navController.navigate("HOME/${HomePageState.currentPage + 1}/1/false")
            }
            is NavigationEvent.NavigateToSlideDownPanel -> {
                // This is valid only when App was given a panel. Otherwise the exception
                // propagates out of collect in ListenToNavigationEvents.
                if (HomePageState.currentPage == 1)
                    navController.navigate("HOME/0/1/false")
                else
                    throw RuntimeException("No slide down panel present!")
            }
            is NavigationEvent.NavigateToSearch -> {
                navController.navigate("SEARCH")
            }
        }
    }

}
