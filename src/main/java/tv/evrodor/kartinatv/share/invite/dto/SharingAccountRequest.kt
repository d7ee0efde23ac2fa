package tv.evrodor.kartinatv.share.invite.dto

import kotlinx.serialization.Serializable

/** Body of `POST api/v4/sharing/account`: a friend's profileId or an invite code, with the request text. */
@Serializable
data class SharingAccountRequest(
    @JvmField val profileId: String? = null,
    @JvmField val code: String? = null,
    @JvmField val requestBody: String? = null,
)
