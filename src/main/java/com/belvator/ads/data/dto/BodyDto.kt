/*
 * Same single-field shape as Body, but without the @Serializable annotation.
 */
package com.belvator.ads.data.dto

data class BodyDto(val E:String)
