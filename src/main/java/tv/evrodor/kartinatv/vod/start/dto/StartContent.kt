/*
 * Holds a content item's uid, title, optional packshot and video address for kotlinx.serialization
 * and Parcelable transfer; url is read from the video_src key.
 */
package tv.evrodor.kartinatv.vod.start.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class StartContent(
    val uid: String = "",
    val packshot: StartImage? = null,
    val title: String = "",
    @SerialName("video_src")
    val url: String = "",
) : Parcelable
