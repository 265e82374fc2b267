/*
 * Fetches a keyword ad block through an injected use case and exposes its progress as a read-only
 * state flow. Each call to getKeywordBlock collects the use case's flow in viewModelScope. Every
 * emission replaces the whole state, so any field the result does not set returns to its default.
 */
package com.belvator.weatherlauncherandroidapp.ads.presentation.keywordblock

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvator.ads.domain.use_case.keywordblock.GetKeywordBlockUseCase
import com.belvator.common.result.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class KeywordBlockViewModel @Inject constructor(
    private val getKeywordBlockUseCase: GetKeywordBlockUseCase
): ViewModel() {

    /**
     * Written only by the flow collector below; the UI reads the read-only state.
     */
    private val _state = MutableStateFlow(KeywordBlockState())
    val state: StateFlow<KeywordBlockState> = _state.asStateFlow()

    fun getKeywordBlock(
        productID: String,
        uuid: String,
        placement: String,
        placementID: String,
        userClass: String,
        eventSource: String,
        osVersion: String,
        appVersion: String
    ) {
        // Each call starts a new collection without cancelling an earlier one, so calls that
        // overlap can both write state. Collection stops when viewModelScope is cancelled.
        getKeywordBlockUseCase(productID,uuid, placement, placementID, userClass, eventSource, osVersion, appVersion).onEach {
            when(it) {

                is Result.Success -> {
                    Timber.d("Keyword Block :: state success")
                    // A null payload leaves keywordBlock empty.
                    _state.value = KeywordBlockState(isLoading = false ,keywordBlock = it.data)
                }
                is Result.Loading -> {
                    Timber.d("Keyword Block :: state loading")
                    _state.value = KeywordBlockState(isLoading = true ) }
                is Result.Error -> {
                    // A null message falls back to fixed text. The new state also resets isLoading
                    // to false and keywordBlock to null.
                    val errorMessage = it.message ?: "An unexpected error occurred"
                    Timber.d("Keyword Block :: state error $errorMessage")
                    _state.value = KeywordBlockState(error = errorMessage)
                }
            }
        }.launchIn(viewModelScope)
    }
}
