/*
 * Holds a single nullable ShowAdMob flag, so an absent value stays distinct from false.
 */
package com.belvator.ads.data.dto

data class AdOptionsDTO (
    val ShowAdMob:Boolean?
)
