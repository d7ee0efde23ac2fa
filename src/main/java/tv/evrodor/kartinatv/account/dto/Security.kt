package tv.evrodor.kartinatv.account.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reads the session id from the "MW_SSID" key; empty when absent.
 */
@Serializable
data class Security(
    @SerialName("MW_SSID") val sid: String = ""
)
