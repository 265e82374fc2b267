/*
 * Serializable tracking metadata that pairs a body with impression and click URLs.
 */
package com.belvator.ads.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class PostTrackingMeta(
    val Body: Body,
    val ImpressionURL: String,
    val ClickURL: String
)
