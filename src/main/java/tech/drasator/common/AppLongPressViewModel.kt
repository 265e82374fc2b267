/*
 * Keeps the long-press overlay state for the app drawer and the home screen as two separate
 * observable pairs of a visibility flag and the item. It also forwards add and remove actions to
 * the repository. Repository calls run in viewModelScope, so they stop when the view model is
 * cleared.
 */
package tech.drasator.common

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import tech.drasator.appscenter.AppItem
import tech.drasator.appscenter.AppsRepository
import tech.drasator.appscenter.HomeScreenApp
import tech.drasator.appscenter.HotseatApp
import tech.drasator.appscenter.InstalledApp

@HiltViewModel
class AppLongPressViewModel @Inject constructor(private val repository: AppsRepository) : ViewModel() {

    /**
     * The second element is the item the flag refers to; it starts null with the flag false.
     */
    val appDrawerLongPressState = mutableStateOf(Pair(false, null as AppItem?))

    val homeScreenLongPressState = mutableStateOf(Pair(false, null as AppItem?))

    fun addToHomeScreen(installedApp: InstalledApp, rowCount: Int, columnCount: Int) {
        viewModelScope.launch {
            repository.addInstalledAppToHomeScreen(installedApp, rowCount, columnCount)
        }
    }

    fun changeLongPressState(state: Boolean, app: AppItem) {
        // Only InstalledApp items go to the drawer state; every other AppItem type updates the
        // home-screen state.
        if(app is InstalledApp) appDrawerLongPressState.value = Pair(state, app)
        else homeScreenLongPressState.value = Pair(state, app)
    }

    fun removeShortcut(app: AppItem) {
        viewModelScope.launch {
            // Only HomeScreenApp and HotseatApp items are deleted; any other AppItem is left
            // untouched.
            when (app) {
                is HomeScreenApp -> repository.deleteHomeScreenApp(app)
                is HotseatApp -> repository.deleteHotseatApp(app)
                else -> {
                }
            }
        }
    }

}
