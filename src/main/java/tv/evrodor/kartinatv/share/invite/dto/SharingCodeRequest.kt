package tv.evrodor.kartinatv.share.invite.dto

import kotlinx.serialization.Serializable

/** Body of `POST api/v4/sharing/code`: a friend's profileId, or an invite code. */
@Serializable
data class SharingCodeRequest(
    @JvmField val profileId: String? = null,
    @JvmField val code: String? = null,
)
