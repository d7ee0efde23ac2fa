/*
 * Serializable title and value pair; missing fields decode as empty strings.
 */
package tv.evrodor.kartinatv.account.dto.settings

import kotlinx.serialization.Serializable

@Serializable
data class Server(
    val title: String = "",
    val value: String = ""
)
