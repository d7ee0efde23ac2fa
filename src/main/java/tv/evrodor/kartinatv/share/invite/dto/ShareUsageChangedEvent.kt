/*
 * Carries the result of a sharing-account request to the screen, either as the decoded counts and
 * friend list or as an error made only of a title and text.
 */
package tv.evrodor.kartinatv.share.invite.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of `POST api/v4/sharing/account` (places used and left, the friends); on a failed call the
 * screen gets one carrying only the error's [title] and [text].
 */
@Serializable
data class ShareUsageChangedEvent(
    @JvmField @SerialName("available_slots") val availableSlots: Long = 0,
    @JvmField @SerialName("used_slots") val usedSlots: Long = 0,
    @JvmField val friends: List<ShareFriend> = emptyList(),
    @JvmField val title: String? = null,
    @JvmField val text: String? = null,
) {
    /**
     * In the error form the counts are 0 and friends is an empty list, never null; only title and
     * text are set.
     */
    constructor(title: String?, text: String?) : this(0, 0, emptyList(), title, text)
}
