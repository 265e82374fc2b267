/*
 * One UI snapshot of the keyword ad request; an empty error string means no error.
 */
package com.belvator.weatherlauncherandroidapp.ads.presentation.keywordblock

import com.belvator.ads.data.dto.KeywordBlock

data class KeywordBlockState(
    val isLoading: Boolean = false,
    val keywordBlock: KeywordBlock? = null,
    val error: String = "",
    val skipped: Boolean = false
)
