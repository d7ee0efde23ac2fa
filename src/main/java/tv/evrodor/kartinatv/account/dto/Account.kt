/*
 * Account record for kotlinx serialization; the JSON key expire_at is read into expiration.
 */
package tv.evrodor.kartinatv.account.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if the packet, security or settings keys are absent, because these fields have no
 * defaults.
 */
@Serializable
data class Account(
    val login: Int = 0,
    @SerialName("expire_at")
    val expiration: Long = 0,
    val packet: Packet,
    val security: Security,
    val settings: AccountSettings,
    val password: String = "",
)
