/*
 * Holds the homescreen pager's page number as a read-only StateFlow fed by the apps repository.
 * Construction starts a coroutine that collects the repository's flow on the Default dispatcher
 * and stores each emitted value plus two, so observers see 4 until the first emission.
 */
package tech.drasator.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tech.drasator.appscenter.AppsRepository

@HiltViewModel
class HomescreenPagerViewModel @Inject constructor(
    private val repository: AppsRepository,
) : ViewModel() {

    private val _maxPageNumberInDB = MutableStateFlow(4)
    val maxPageNumberInDbState: StateFlow<Int> = _maxPageNumberInDB.asStateFlow()

    init {
        getInitialMaxPageCount()
    }

    fun getInitialMaxPageCount() {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // Two pages beyond the highest stored page number
                repository.getInitialMaxPageCount().collect {
                    // For example, an emitted 3 sets the state to 5, replacing any earlier value.
                    _maxPageNumberInDB.value = it + 2
                }
            }
        }
    }
}
