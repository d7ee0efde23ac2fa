package tv.evrodor.kartinatv.account.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reads the session id from the "MW_SSID" key; empty when absent.
 */
@Serializable
data class Security @JvmOverloads constructor(
    @SerialName("MW_SSID") val sid: String = "",
    /** The account's level; null when the answer has none. */
    val level: SecurityLevel? = null,
)
