/*
 * Groups a mediation flag with two non-null integers, AdCount and AdmobResponseCode.
 */
package com.belvator.ads.data.dto

data class AdmobMediationMetaDTO(
    val IsAdmobMediation: Boolean,
    val AdCount: Int,
    val AdmobResponseCode: Int
)
