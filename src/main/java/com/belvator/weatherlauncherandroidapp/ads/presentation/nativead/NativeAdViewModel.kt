/*
 * Turns the Result flow from GetNativeAdUseCase into NativeAdState values, exposed as a read-only
 * StateFlow. Each emitted Result replaces the whole state, so at most one of loading, ad or error
 * is set at a time. Each call to getNativeAd starts a new collection in viewModelScope that lasts
 * until the ViewModel is cleared, and earlier collections keep running, so overlapping requests
 * write to the same state in the order their results arrive.
 */
package com.belvator.weatherlauncherandroidapp.ads.presentation.nativead

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvator.ads.domain.use_case.nativead.GetNativeAdUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class NativeAdViewModel @Inject constructor(
    private val getNativeAdUseCase: GetNativeAdUseCase
): ViewModel() {

    /**
     * Starts idle: not loading, no ad and an empty error string, until the first Result arrives.
     */
    private val _state = MutableStateFlow(NativeAdState())
    val state: StateFlow<NativeAdState> = _state.asStateFlow()

    fun getNativeAd(
        productID: String,
        uuid: String,
        placement: String,
        placementID: String,
        userClass: String,
        eventSource: String,
        osVersion: String,
        appVersion: String
    ) {
        Timber.d("[Ad Tracker] [NATIVE] Requesting native ad for placement: $placement")
        // The Job returned by launchIn is not kept, so this collection cannot be cancelled on its
        // own.
        getNativeAdUseCase(productID, uuid, placement, placementID, userClass, eventSource, osVersion, appVersion)
            .onEach {
                when (it) {
                    is com.belvator.common.result.Result.Success -> {
                        Timber.d("Native Ad :: state success")
                        _state.value = NativeAdState(nativeAd = it.data)
                    }
                    is com.belvator.common.result.Result.Loading -> {
                        Timber.d("Native Ad :: state loading")
                        _state.value = NativeAdState(isLoading = true)
                    }
                    is com.belvator.common.result.Result.Error -> {
                        // A null error message falls back to a generic text, so the error state is
                        // never the empty string.
                        val errorMessage = it.message ?: "An unexpected error occurred"
                        Timber.d("Native Ad :: state error $errorMessage")
                        _state.value = NativeAdState(error = errorMessage)
                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
