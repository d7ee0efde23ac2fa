package unnamed

import kotlinx.serialization.Serializable

/**
 * The answer to an account-setup confirmation (the code screen's submit): the new account's
 * credentials, or the server's [error] for a wrong code.
 */
@Serializable
data class InviteResult @JvmOverloads constructor(
    @JvmField val login: String? = null,
    @JvmField val password: String? = null,
    @JvmField val error: String? = null,
)
