package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer to an account-setup code request, as the setup screens read it: the request id and
 * when the code expires once it was sent, or the server's [message] when it was not.
 */
@Serializable
data class CodeRequestResult @JvmOverloads constructor(
    @JvmField @SerialName("request_id") val requestId: String? = null,
    @JvmField @SerialName("expires_at") val expiresAt: Long? = null,
    @JvmField val message: String? = null,
)
