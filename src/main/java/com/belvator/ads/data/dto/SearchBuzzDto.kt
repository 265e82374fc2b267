/*
 * Immutable data class grouping display flags, two string color lists, a term count and two
 * nullable URL strings.
 */
package com.belvator.ads.data.dto

data class SearchBuzzDto(
    val Show: Boolean, val Reorder: Boolean, val Colorize: Boolean,
    val SponsoredColors: List<String>, val OrganicColors: List<String>,
    val TermCount: Int, val ShowIcon: Boolean,
    val ClickUrl: String?, val ImpressionUrl: String?,
    val TrendingCategory: String
)
