/*
 * Progress entry that pairs an episode id with a time position and its compilation.
 */
package tv.evrodor.kartinatv.vod.ivi.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys "id" and "time" fill episodeId and position, and an absent "time" key decodes as 0.
 */
@Parcelize
@Serializable
data class IviCompilationHistoryItem(
    @SerialName("id")
    val episodeId: Long? = null,
    @SerialName("time")
    val position: Long? = 0,
    val compilation: String? = null
): Parcelable
