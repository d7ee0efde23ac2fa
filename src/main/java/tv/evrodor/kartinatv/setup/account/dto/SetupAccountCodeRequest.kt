package tv.evrodor.kartinatv.setup.account.dto

import kotlinx.serialization.Serializable

/** Body of the account-setup code request: the address the code goes to, an e-mail or a phone. */
@Serializable
data class SetupAccountCodeRequest @JvmOverloads constructor(
    @JvmField val email: String? = null,
    @JvmField val phone: String? = null,
)
