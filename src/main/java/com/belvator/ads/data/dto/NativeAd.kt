/*
 * Carries one native ad payload: typed, non-null ad options, mediation metadata, test group,
 * request id and ads.
 */
package com.belvator.ads.data.dto

data class NativeAd(
    val AdOptions: AdOptionsDTO,
    val AdmobMediationMeta: AdmobMediationMetaDTO,
    val TestGroup: String,
    val RequestId: String,
    val Ads: List<AdDTO>
)
