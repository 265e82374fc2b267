/*
 * Same shape as PostTrackingMeta, but without the @Serializable annotation and with a BodyDto
 * body.
 */
package com.belvator.ads.data.dto

data class PostTrackingMetaDto(
    val Body: BodyDto,
    val ImpressionURL: String,
    val ClickURL: String
)
