package tech.drasator.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.drasator.appscenter.AppsRepository
import tech.drasator.appscenter.HomeScreenApp
import tech.drasator.appscenter.HotseatApp

@HiltViewModel
class HomeScreenViewModel @Inject constructor(
    private val repository: AppsRepository): ViewModel() {
    private val _homeScreenAppsViewState = MutableStateFlow<List<HomeScreenApp>>(emptyList())
    /**
     * The apps that should be show for each page on the AppKitHomeScreen
     */
    private val homeScreenAppsViewState: StateFlow<List<HomeScreenApp>> = _homeScreenAppsViewState.asStateFlow()

    init {
        // Collection starts when the view model is created, so the state starts as an empty list
        // until the repository's first emission.
        getHomeScreenApps()
    }

    private fun getHomeScreenApps() {
        viewModelScope.launch {
            // Collection runs on the IO dispatcher, so each emitted list is written to the state
            // flow from a background thread.
            withContext(Dispatchers.IO) {
                repository.getHomeScreenApps().collect {
                    _homeScreenAppsViewState.value = it
                }
            }
        }
    }

    /**
     * Transactionally delete the app being dragged from it's current place, and update the positioning of all grid items. Then add the new app to the homescreen.
     */
    fun transactionDeleteUpdateAddToHomeScreen(
        deleteApp: HomeScreenApp,
        list: ArrayList<HomeScreenApp>?,
        newAppToAdd: HomeScreenApp,
        rowCount: Int,
        columnCount: Int
    ) {
        // The call returns before the database work finishes; callers see the result only through
        // the collected state flow.
        viewModelScope.launch {
            repository.appsDatabase.homescreenAppsDao
                .transactionDeleteUpdateAddToHomeScreen(
                    deleteApp, list, newAppToAdd, rowCount, columnCount
                )
        }
    }

    /**
     * Transactionally remove the existing app in the target position, and add the new app.
     */
    fun transactionRemoveExistingAddNewToHomeScreen(
        deleteApp: HomeScreenApp,
        newAppToAdd: HomeScreenApp
    ) {
        // Runs in the view model scope, so the work is cancelled if the view model is cleared
        // first.
        viewModelScope.launch {
            repository.appsDatabase.homescreenAppsDao
                .transactionRemoveExistingAddNewToHomeScreen(
                    deleteApp,
                    newAppToAdd
                )
        }
    }

    /**
     * Transactionally update the position of each provided [tech.drasator.appscenter.HomeScreenApp], then add the new app to the homescreen.
     */
    fun transactionUpdateAddToHomeScreen(
        list: ArrayList<HomeScreenApp>?,
        newAppToAdd: HomeScreenApp,
        rowCount: Int,
        columnCount: Int
    ) {
        viewModelScope.launch {
            repository.appsDatabase.homescreenAppsDao.transactionUpdateAddToHomeScreen(
                list, newAppToAdd, rowCount, columnCount
            )
        }
    }

    /**
     * Add an app to the HomeScreen
     */
    fun addAppToHomeScreen(homeScreenApp: HomeScreenApp) {
        viewModelScope.launch {
            repository.appsDatabase.homescreenAppsDao.addHomeScreenApp(homeScreenApp)
        }
    }

    /**
     * Delete an item from the hotseat
     */
    fun deleteAppFromHotseat(hotseatApp: HotseatApp) {
        viewModelScope.launch {
            repository.deleteHotseatApp(hotseatApp)
        }
    }

    /**
     * Given a page, row and column returns the [tech.drasator.appscenter.HomeScreenApp] currently in that position
     */
    fun getHomeScreenAppByRowCol(pageIndex: Int, row: Int, column: Int): HomeScreenApp? {
        // This reads the latest collected snapshot, so it can miss a write whose launched
        // coroutine has not yet finished or been re-emitted.
        return homeScreenAppsViewState.value.find { it.pageIndex == pageIndex && it.row == row && it.column == column }
    }

    /**
     * Get the view state for the list of [tech.drasator.appscenter.HomeScreenApp]
     */
    fun getHomeScreenAppsViewState(): StateFlow<List<HomeScreenApp>> {
        // Callers get the read-only view, so only this view model can change the list.
        return homeScreenAppsViewState
    }
}
