/*
 * Turns one repository request for a keyword block into a cold Flow of Result states: Loading,
 * then Success or Error. The eight strings pass through unchanged, and the request runs only when
 * the flow is collected, once per collection.
 */
package com.belvator.ads.domain.use_case.keywordblock

import com.belvator.ads.data.dto.KeywordBlock
import com.belvator.ads.domain.repository.AdsRepository
import com.belvator.common.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class GetKeywordBlockUseCase(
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
    ): Flow<Result<KeywordBlock>> {
        return flow {
            try {
                // Emitted before the request, so collectors always see Loading before any outcome.
                emit(Result.Loading())
                val response = repository.getKeywordBlock(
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
                Timber.e(e)
                // A null exception message falls back to fixed text, and the flow then completes
                // without rethrowing.
                emit(Result.Error(e.localizedMessage ?: "Unexpected error occurred"))
            }
        }
    }
}
