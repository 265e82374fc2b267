/*
 * Email content holder; only Title and AdvertiserUrl may be null, and the other six strings are
 * required.
 */
package com.belvator.ads.data.dto

data class EmailContentDTO(
    val Title: String?,
    val From: String,
    val Subject: String,
    val Body: String,
    val AdvertiserUrl: String?,
    val Keyword: String,
    val Hotspot: String,
    val CTA: String
)
