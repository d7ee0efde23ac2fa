/*
 * Deserializes a response whose JSON "result" array becomes videos, which stays empty when that
 * key is absent.
 */
package tv.evrodor.kartinatv.vod.ivi.dto

import base.IviBaseEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IviSeriesEntity(
    @SerialName("result")
    val videos: List<IviVideo> = emptyList(),
) : IviBaseEntity()
