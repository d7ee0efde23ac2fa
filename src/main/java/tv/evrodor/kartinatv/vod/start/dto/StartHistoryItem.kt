/*
 * Carries one playback-history entry, decoded from snake_case JSON keys by kotlinx.serialization
 * and passed between Android components as a Parcelable.
 */
package tv.evrodor.kartinatv.vod.start.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class StartHistoryItem(
    @SerialName("product_id") val parentId: String = "",
    @SerialName("content_uid") val uid: String = "",
    val position: Long? = null,
    val profile: String = "",
    @SerialName("item_class") val type: String = "",
    val modified: String = "",
) : Parcelable {
    /**
     * Takes only parent id, uid and position, and sets profile, type and modified to empty
     * strings.
     */
    constructor(
        parentId: String = "",
        uid: String = "",
        position: Long? = null,
    ) : this(parentId, uid, position, "", "", "")
}
