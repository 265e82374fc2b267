/*
 * Runs database writes for home-screen and installed apps as separate coroutines in
 * viewModelScope, so each stops if the ViewModel is cleared and two calls may finish in either
 * order.
 */
package tech.drasator.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.drasator.appscenter.AppsRepository
import tech.drasator.appscenter.HomeScreenApp
import tech.drasator.appscenter.InstalledApp

@HiltViewModel
class LauncherIconHelperViewModel @Inject constructor(
    private val repository: AppsRepository
) : ViewModel() {
    /**
     * Returns before the insert completes and reports no result; the app goes to the DAO
     * unchanged, with no position computed here.
     */
    fun addHomeScreenAppByPreferredPosition(homeScreenApp: HomeScreenApp) {
        viewModelScope.launch {
            // Keeps database access off the main thread.
            withContext(Dispatchers.IO) {
                repository.appsDatabase.homescreenAppsDao.addHomeScreenApp(homeScreenApp)
            }
        }
    }

    /**
     * Unlike its siblings, this delegates to the repository instead of a DAO directly.
     */
    fun deleteHomeScreenApp(homeScreenApp: HomeScreenApp) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { repository.deleteHomeScreenApp(homeScreenApp) }
        }
    }

    fun deleteInstalledApp(installedApp: InstalledApp) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { repository.appsDatabase.installedAppsDao.delete(installedApp) }
        }
    }

}
