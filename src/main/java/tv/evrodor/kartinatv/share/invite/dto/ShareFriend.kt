package tv.evrodor.kartinatv.share.invite.dto

import kotlinx.serialization.Serializable

/** A friend account sharing this account's subscription. */
@Serializable
data class ShareFriend(
    @JvmField val login: Long = 0,
)
