/*
 * Holds mediation details as a plain value: a flag, an ad count and a response code.
 */
package com.belvator.ads.data.dto

data class KeywordAdmobMediationMetaDto(
        val IsAdmobMediation: Boolean,
        val AdCount: Int,
        val AdmobResponseCode: Int
)
