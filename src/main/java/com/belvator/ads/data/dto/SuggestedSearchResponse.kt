/*
 * Decoded with kotlinx.serialization, which by default uses these exact capitalized property names
 * as JSON keys.
 */
package com.belvator.ads.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class SuggestedSearchResponse(val RequestId: String, val Ads: List<Ad>, val Metadata: Metadata)
