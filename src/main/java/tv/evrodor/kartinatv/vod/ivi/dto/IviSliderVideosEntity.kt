/*
 * Maps the JSON "result" array onto videos, which defaults to an empty list when the key is
 * missing.
 */
package tv.evrodor.kartinatv.vod.ivi.dto

import base.IviBaseEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IviSliderVideosEntity(
    @SerialName("result")
    val videos: List<IviVideo> = emptyList(),
) : IviBaseEntity()
