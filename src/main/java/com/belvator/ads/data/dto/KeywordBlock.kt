/*
 * Carries one keyword ad payload: search buzz data, mediation metadata, test group, request id and
 * the ad list; its ad options are untyped and may be null.
 */
package com.belvator.ads.data.dto

data class KeywordBlock(
    val SearchBuzz: SearchBuzzDto,
    val AdOptions: Any?,
    val AdmobMediationMeta: KeywordAdmobMediationMetaDto,
    val TestGroup: String,
    val RequestId: String,
    val Ads: List<KeywordAd>
)
