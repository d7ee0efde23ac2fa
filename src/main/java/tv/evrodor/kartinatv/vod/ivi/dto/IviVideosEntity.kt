package tv.evrodor.kartinatv.vod.ivi.dto

import base.IviBaseEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "result" array maps to videos; responses without that key decode to an empty list.
 */
@Serializable
data class IviVideosEntity(
    @SerialName("result")
    val videos: List<IviVideo> = emptyList(),
) : IviBaseEntity() {
    /** The videos, under the name the loaders read them by. */
    val items: List<IviVideo> get() = videos
}
