/*
 * Gives the home screen its loading state and its one-shot navigation requests. When it is
 * created, it asks the repository to initialize. It then derives appsUiState from two DAO count
 * flows, one for installed apps and one for hotseat apps. That state is shared lazily, starting
 * from the first collector, with Start as its initial value. Each navigate function emits a
 * NavigationEvent on a shared flow that the UI collects.
 */
package tech.drasator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tech.drasator.appscenter.AppsRepository

/**
 * The ViewModel of the main home page
 */
@HiltViewModel
class HomeMainViewModel @Inject constructor(
    private val repository: AppsRepository,
) : ViewModel() {

    /**
     * This shared flow has no replay and no buffer. If nothing is collecting when an event is
     * emitted, the event is dropped. With a collector, emit suspends until the collector receives
     * it.
     */
    private val _navigationEvents = MutableSharedFlow<NavigationEvent>()
    val navigationEvents = _navigationEvents.asSharedFlow()


    init {
       // Runs once, when the ViewModel is constructed, before any collector starts appsUiState.
       repository.initAppsRepository()
    }


    /**
     * Notifies the UI about the app state
     */
    val appsUiState: StateFlow<AppsUiState> = appsUiState().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = AppsUiState.Start
    )

    /**
     * Success once both the installed apps and the hotseat apps are non-empty, else Loading.
     */
    private fun appsUiState(): Flow<AppsUiState> {
        val countAppsFlow = repository.appsDatabase.installedAppsDao.countFlow()
        val countHotseatFlow = repository.appsDatabase.hotseatAppsDao.countFlow()

        // combine emits only after both counts have emitted, then again whenever either count
        // changes. For example, counts 12 and 0 give Loading, and 12 and 4 give Success.
        return combine(countAppsFlow, countHotseatFlow) { appCount, hotseatCount ->
            appCount to hotseatCount
        }.map { (appCount, hotseatCount) ->
            if (appCount > 0 && hotseatCount > 0) AppsUiState.Success else AppsUiState.Loading
        }
    }


    fun navigateToAllAppsDrawer() {
        // emit is a suspending call, so it is launched in viewModelScope to keep this function
        // callable from non-suspending UI code.
        viewModelScope.launch {
            _navigationEvents.emit(NavigationEvent.NavigateToAllAppsView)
        }
    }


    fun navigateToHome(enableRightSwipeAnimation: Boolean) {
        viewModelScope.launch {
            _navigationEvents.emit(NavigationEvent.NavigateToHome(enableRightSwipeAnimation))
        }
    }

    fun navigateToRightSwipe() {
        viewModelScope.launch {
            _navigationEvents.emit(NavigationEvent.NavigateToRightSwipe)
        }
    }

    fun navigateToSearch() {
        viewModelScope.launch {
            _navigationEvents.emit(NavigationEvent.NavigateToSearch)
        }
    }

    fun navigateToSlideDownPanel() {
        viewModelScope.launch {
            _navigationEvents.emit(NavigationEvent.NavigateToSlideDownPanel)
        }
    }

}
