/*
 * Holds one keyword ad as a plain value: its id, keyword, creative and tracking URLs, pricing
 * fields and three tracking metadata blocks, with equality and copy generated from every property.
 */
package com.belvator.ads.data.dto

/**
 * Only the search term, the four tag URLs and the two CPM fields may be null; all other properties
 * are required.
 */
data class KeywordAd(
        val AdId: Int,
        val EmailContent: KeywordEmailContentDto,
        val Keyword: String,
        val SearchTerm: String?,
        val ImageUrl: String,
        val ImpressionUrl: String,
        val ClickUrl: String,
        val SecondaryImpressionUrl: String,
        val SecondaryClickUrl: String,
        val FirstClickEventUrl: String,
        val TagClickUrl: String?,
        val TagImpressionUrl: String?,
        val TagToKeywordClickUrl: String?,
        val TagToKeywordImpressionUrl: String?,
        val HtmlOverrride: String,
        val RealtimeCpm: String?,
        val WaterfallCpmAdStackId: String?,
        val PrimaryTag: String,
        val ShowTag: Boolean,
        val Price: String,
        val PostTrackingMeta: PostTrackingMetaDto,
        val PostImpressionTrackingMeta: PostTrackingMetaDto,
        val PostClickTrackingMeta: PostTrackingMetaDto
)
