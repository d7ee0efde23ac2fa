package tv.evrodor.kartinatv.vod.start.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both keys may be absent or null, and preferredImage can still return an empty image_1x.
 */
@Serializable
@Parcelize
data class StartImage(
    @SerialName("image_15x") val image15x: String? = null,
    @SerialName("image_1x") val image1x: String? = null,
) : Parcelable {
    /**
     * Returns `image_15x` unless it is null or empty, otherwise falls back to `image_1x`.
     */
    fun preferredImage(): String? = image15x?.takeIf { it.isNotEmpty() } ?: image1x
}
