/*
 * Holds the email-style text of a keyword ad; only the title, advertiser URL and CTA may be null.
 */
package com.belvator.ads.data.dto

data class KeywordEmailContentDto(
    val Title: String?,
    val From: String,
    val Subject: String,
    val Body: String,
    val AdvertiserUrl: String?,
    val Keyword: String,
    val Hotspot: String,
    val CTA: String?
)
