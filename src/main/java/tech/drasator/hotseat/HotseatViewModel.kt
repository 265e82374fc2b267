/*
 * Exposes the hotseat apps as a state flow fed by the database. Add, replace, reorder and delete
 * requests are forwarded to the repository or its hotseat DAO, and their effects reach the UI only
 * through that flow.
 */
package tech.drasator.hotseat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import tech.drasator.appscenter.AppsRepository
import tech.drasator.appscenter.HomeScreenApp
import tech.drasator.appscenter.HotseatApp
import timber.log.Timber

@HiltViewModel
class HotseatViewModel @Inject constructor(private val repository: AppsRepository): ViewModel() {
    /**
     * Holds an empty list until the DAO's first emission arrives.
     */
    private val _hotseatIcons: MutableStateFlow<List<HotseatApp>> =
        MutableStateFlow(listOf<HotseatApp>())

    val hotseatIcons: StateFlow<List<HotseatApp>> = _hotseatIcons.asStateFlow()

    /**
     * Collection starts on construction, so observers of hotseatIcons get database updates without
     * any extra call.
     */
    init {
        getHotseatApps()
    }

    private fun getHotseatApps() {
        viewModelScope.launch {
            // Collection runs on the IO dispatcher for as long as viewModelScope lives, and each
            // emitted list replaces the whole state value.
            withContext(Dispatchers.IO) {
                repository.appsDatabase.hotseatAppsDao.getAll().collect { hotseatApps ->
                    Timber.d("getHotseatApps ${Thread.currentThread().name} collecting $hotseatApps")
                    _hotseatIcons.value = hotseatApps
                }
            }
        }
    }

    /**
     * Each write runs in its own coroutine and returns nothing to the caller.
     */
    fun addAppToHotseat(hotseatApp: HotseatApp) {
        viewModelScope.launch {
            Timber.d("addAppToHotseat ${Thread.currentThread().name}")
            repository.appsDatabase.hotseatAppsDao.addHotseatApp(hotseatApp)
        }
    }

    /**
     * Deletes from the home screen table, not the hotseat.
     */
    fun deleteAppFromHomeScreen(homeScreenApp: HomeScreenApp) {
        viewModelScope.launch {
            repository.deleteHomeScreenApp(homeScreenApp)
        }
    }

    fun deleteFromHotseat(hotseatApp: HotseatApp) {
        viewModelScope.launch {
            repository.deleteHotseatApp(hotseatApp)
        }
    }

    /**
     * Removal and insertion go through one DAO call rather than two separately launched writes.
     */
    fun transactionRemoveExistingAddNewToHotseat(deleteApp: HotseatApp, newAppToAdd: HotseatApp) {
        viewModelScope.launch {
            repository.appsDatabase.hotseatAppsDao.replaceHotseatApp(deleteApp, newAppToAdd)
        }
    }

    /**
     * The whole list is handed to the DAO at once, for example after the user reorders icons.
     */
    fun updateHotseatList(hotseatList: List<HotseatApp>) {
        viewModelScope.launch {
            repository.appsDatabase.hotseatAppsDao.updateHotseatApps(hotseatList)
        }
    }
}
