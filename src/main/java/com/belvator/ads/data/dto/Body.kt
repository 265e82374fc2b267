/*
 * Serializable wrapper around one non-null string property named E.
 */
package com.belvator.ads.data.dto

import kotlinx.serialization.Serializable

@Serializable data class Body(val E: String)
