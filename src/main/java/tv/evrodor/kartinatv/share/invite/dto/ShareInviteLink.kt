package tv.evrodor.kartinatv.share.invite.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Answer of `GET api/v4/sharing/link`: the invite link and the places used and left. */
@Serializable
data class ShareInviteLink(
    @JvmField val link: String = "",
    @JvmField @SerialName("available_slots") val availableSlots: Long = 0,
    @JvmField @SerialName("used_slots") val usedSlots: Long = 0,
    @JvmField val time: Long = 0,
)
