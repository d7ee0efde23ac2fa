package tv.evrodor.kartinatv.setup.account.dto

import kotlinx.serialization.Serializable

/** Body of the account-setup confirmation: the address the code went to and the code entered. */
@Serializable
data class SetupAccountRequest @JvmOverloads constructor(
    @JvmField val email: String? = null,
    @JvmField val phone: String? = null,
    @JvmField val code: String? = null,
)
