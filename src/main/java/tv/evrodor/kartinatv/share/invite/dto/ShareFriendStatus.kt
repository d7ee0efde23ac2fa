package tv.evrodor.kartinatv.share.invite.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Answer of `GET api/v4/sharing/status`: whether this account is a friend's, and whether it may invite. */
@Serializable
data class ShareFriendStatus(
    @JvmField @SerialName("friend_status") val friendStatus: String? = null,
    @JvmField @SerialName("invitation_status") val inviteStatus: String? = null,
)
