/*
 * Serializable ad record; kotlinx.serialization uses these capitalized property names as JSON keys
 * by default.
 */
package com.belvator.ads.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class Ad(
    val AdId: Int,
    val Keyword: String,
    val ClickUrl: String,
    val ImpressionUrl: String,
    val PostTrackingMeta: PostTrackingMeta
)
