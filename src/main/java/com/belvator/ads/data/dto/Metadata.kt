/*
 * Serializable record holding only the stack refresh time, kept as a string.
 */
package com.belvator.ads.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class Metadata(
    val StackRefreshTime: String
)
