/*
 * Serializable wrapper for one server string, read from the "Server" key; it is null when the key
 * is missing.
 */
package tv.evrodor.kartinatv.account.dto.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActiveServer(
    @SerialName("Server") val server: String? = null
)
