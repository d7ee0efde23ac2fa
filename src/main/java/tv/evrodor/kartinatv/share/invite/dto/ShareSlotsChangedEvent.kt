/*
 * Carries the result of an invite-code request to the sharing screen, either as the fields decoded
 * from the server or as an error made only of a title and text.
 */
package tv.evrodor.kartinatv.share.invite.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of `POST api/v4/sharing/code` (places used and left, the new invite link); on a failed
 * call the screen gets one carrying only the error's [title] and [text].
 */
@Serializable
data class ShareSlotsChangedEvent(
    @JvmField @SerialName("available_slots") val availableSlots: Long = 0,
    @JvmField @SerialName("used_slots") val usedSlots: Long = 0,
    @JvmField val link: String? = null,
    @JvmField val title: String? = null,
    @JvmField val text: String? = null,
) {
    /**
     * In the error form the counts are 0 and the link is null; only title and text are set.
     */
    constructor(title: String?, text: String?) : this(0, 0, null, title, text)
}
