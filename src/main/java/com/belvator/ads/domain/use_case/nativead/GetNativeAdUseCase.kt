/*
 * Fetches a native ad through the repository inside a cold Flow that emits Loading and then either
 * Success with the ad or Error. Arguments go to the repository unchanged, and each collection
 * makes a fresh request.
 */
package com.belvator.ads.domain.use_case.nativead

import com.belvator.ads.data.dto.NativeAd
import com.belvator.ads.domain.repository.AdsRepository
import com.belvator.common.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class GetNativeAdUseCase(
    private val repository: AdsRepository
) {
    operator fun invoke(
        productID: String,
        uuid: String,
        placement: String,
        placementID: String,
        userClass: String,
        eventSource: String,
        osVersion: String,
        appVersion: String
    ): Flow<Result<NativeAd>> {
        return flow {
            try {
                // Comes first, so collectors can show progress before the request resolves.
                emit(Result.Loading())
                val response = repository.getNativeAd(
                    productID,
                    uuid,
                    placement,
                    placementID,
                    userClass,
                    eventSource,
                    osVersion,
                    appVersion
                )
                emit(Result.Success(response))
            } catch (e: Exception) {
                // Logs the full exception, while the emitted Error carries only its message or a
                // fallback string; collectors then see a normal completion.
                Timber.e(e)
                emit(Result.Error(e.localizedMessage ?: "Unexpected error occurred"))
            }
        }
    }
}
