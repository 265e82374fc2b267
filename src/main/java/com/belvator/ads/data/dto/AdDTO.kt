/*
 * Unannotated ad data holder that nests EmailContentDTO; only SearchTerm may be null.
 */
package com.belvator.ads.data.dto

data class AdDTO(
    val AdId: Int,
    val EmailContent: EmailContentDTO,
    val Keyword:String,
    val SearchTerm: String?,
    val ImageUrl: String,
    val ImpressionUrl: String,
    val ClickUrl: String,
)
