package tv.evrodor.kartinatv.share.invite.dto

import kotlinx.serialization.Serializable

/** Body of `POST api/v4/sharing/redeem`; lang is always "ru". */
@Serializable
data class ShareInviteRedeemRequest @JvmOverloads constructor(
    @JvmField val code: String? = null,
    @JvmField val softId: String? = null,
    @JvmField val serial: String? = null,
    @JvmField val lang: String = "ru",
)
