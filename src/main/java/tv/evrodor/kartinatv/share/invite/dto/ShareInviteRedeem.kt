package tv.evrodor.kartinatv.share.invite.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Answer of `POST api/v4/sharing/redeem`: the friend account's credentials, or the error to show. */
@Serializable
data class ShareInviteRedeem @JvmOverloads constructor(
    @JvmField val login: String? = null,
    @JvmField val password: String? = null,
    @JvmField @SerialName("error_title") val errorTitle: String? = null,
    @JvmField @SerialName("error_message") val errorMessage: String? = null,
)
