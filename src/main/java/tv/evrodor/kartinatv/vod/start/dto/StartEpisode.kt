/*
 * Decodes one episode from JSON and carries it between Android components as a Parcelable,
 * exposing id, title and playbackOptions as PlayableContent.
 */
package tv.evrodor.kartinatv.vod.start.dto

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import playback.PlayableContent

/**
 * Defaults let decoding succeed when keys are missing, leaving empty strings or nulls.
 */
@Serializable
@Parcelize
data class StartEpisode(
    @SerialName("uid")
    override val id: String = "",
    val num: Int? = null,
    override val title: String = "",
    val description: String? = null,
    @SerialName("start_release_date")
    val releaseDate: String? = null,
    val packshot: StartImage? = null,
    @SerialName("playback_options")
    override val playbackOptions: String = "",
    val duration: Long? = null,
) : PlayableContent, Parcelable
