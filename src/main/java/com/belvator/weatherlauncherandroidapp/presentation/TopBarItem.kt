/*
 * Draws the main screen's top bar as a lazy-list item: a menu icon on the left and a search icon
 * pushed to the right by a weighted spacer. The menu icon toggles the navigation drawer inside the
 * given coroutine scope, and the search icon logs a click and navigates to the search route. When
 * the stored ad setting is off, the search icon is swapped for a fully transparent copy that has
 * no click handler, so nothing visible or tappable sits at the right edge.
 */
package com.belvator.weatherlauncherandroidapp.presentation

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belvator.weatherlauncherandroidapp.R
import com.belvator.weatherlauncherandroidapp.common.EventTracker
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TopBarItem(
    private val preferencesManager: PreferencesManager,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val context: Context,
    private val navController: NavController,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.baseline_menu_24),
                contentDescription = "location",
                modifier =
                    Modifier
                        .padding(horizontal = 16.dp, vertical = 30.dp)
                        .size(30.dp)
                        .clickable {
                            // open() and close() suspend until the drawer animation finishes, so
                            // they need a coroutine; the click lambda itself is not a suspend
                            // context.
                            scope.launch {
                                // Closed means open and log; any other value means close, so each
                                // tap flips the drawer relative to its current value.
                                if (drawerState.currentValue == DrawerValue.Closed) {
                                    drawerState.open()

                                    // Both events are logged only after open() returns, so a
                                    // cancelled open logs nothing.
                                    EventTracker.trackEvent(context, "mainview_menu_click")
                                    EventTracker.trackEvent(context, "menu_impression")
                                } else {
                                    // Closing the drawer logs no event.
                                    drawerState.close()
                                }
                            }
                        },
                colorFilter = ColorFilter.tint(Color.White),
            )
            // The weighted spacer takes all leftover width, pushing the second icon to the right
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            // Search is offered only when the stored ad setting is on.
            if (preferencesManager.showAds) {
                Image(
                    painter = painterResource(R.drawable.ic_travel_explore),
                    contentDescription = "description",
                    modifier =
                        Modifier
                            .padding(horizontal = 16.dp, vertical = 30.dp)
                            .size(30.dp)
                            .clickable {
                                EventTracker.trackEvent(
                                    context,
                                    "mainview_searchicon_clicked",
                                )

                                // The route string must match a destination registered in the
                                // navigation graph, or navigate throws.
                                navController.navigate("SearchView")
                            },
                    colorFilter = ColorFilter.tint(Color.White),
                )
            } else {
                // Invisible placeholder that keeps the row layout when ads are off
                Image(
                    painter = painterResource(R.drawable.ic_travel_explore),
                    contentDescription = "description",
                    modifier =
                        Modifier
                            .padding(16.dp)
                            .size(30.dp)
                            .alpha(0f),
                    colorFilter = ColorFilter.tint(Color.White),
                )
            }
        }
    }
}
