/*
 * Sends one keyword block request through KeywordBlockViewModel with the stored uuid. A null uuid
 * or a null userClass becomes an empty string, so the view model always gets non-null values.
 */
package com.belvator.weatherlauncherandroidapp

import com.belvator.weatherlauncherandroidapp.ads.presentation.keywordblock.KeywordBlockViewModel
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager

// ===== Ad: Fetch Keyword Block =====
class KeywordBlockEffect(
    private val keywordBlockViewModel: KeywordBlockViewModel,
    private var productId: String,
    private val preferencesManager: PreferencesManager,
    private val keywordblockPlacement: String,
    private val keywordblockPlacementId: String,
    private val userClass: String?,
    private val osVersion: String,
    private val appVersion: String
)
{
    /**
     * Suspends for as long as getKeywordBlock does. The placement string is also passed as the
     * eventSource argument.
     */
    suspend operator fun invoke(
    ) {
        val uuid = preferencesManager.uuid ?: ""
        //Get keywordblock using viewmodel
        keywordBlockViewModel.getKeywordBlock(
            productID = productId,
            uuid = uuid,
            placement = keywordblockPlacement,
            placementID = keywordblockPlacementId,
            userClass = userClass ?: "",
            eventSource = keywordblockPlacement,
            osVersion = osVersion,
            appVersion = appVersion
        )
    }
}
