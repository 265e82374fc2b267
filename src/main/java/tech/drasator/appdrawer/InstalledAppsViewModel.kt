/*
 * Keeps the installed-app list read from the repository's database and publishes it filtered by a
 * search query. At construction a coroutine collects the DAO flow into a state flow, while the
 * query sits in Compose state that only onSearchQueryChange can change. combine recomputes the
 * filtered list whenever either source changes and exposes it as a StateFlow.
 */
package tech.drasator.appdrawer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.drasator.appscenter.AppsRepository
import tech.drasator.appscenter.InstalledApp

@HiltViewModel
class InstalledAppsViewModel @Inject constructor(private val repository: AppsRepository) :
    ViewModel() {


    /**
     * Starts empty, so searchResults stays empty until the database's first emission.
     */
    private val _allAppsViewState = MutableStateFlow(listOf<InstalledApp>())

    var searchQuery by mutableStateOf("")
        private set

    /**
     * Matches appName by case-insensitive substring, so "cam" matches "Camera"; an empty query
     * returns the whole list. Upstream stays active for 5000 ms after the last subscriber leaves.
     */
    val searchResults = combine(
        snapshotFlow { searchQuery },
        _allAppsViewState
    ) { query, list ->
        if (query.isNotEmpty()) {
            list.filter { data ->
                data.appName.contains(query, ignoreCase = true)
            }
        } else {
            list
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    init {
        getAllInstalledApplication()
    }


    private fun getAllInstalledApplication() {
        // The collect does not return while the DAO flow keeps emitting, so this coroutine lasts
        // until viewModelScope is cancelled.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.appsDatabase.installedAppsDao.getAllApps().collect { data ->
                    _allAppsViewState.value = data
                }
            }
        }

    }

    fun onSearchQueryChange(newQuery: String) {
        searchQuery = newQuery
    }


}
