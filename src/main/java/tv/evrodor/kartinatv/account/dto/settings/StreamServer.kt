/*
 * Holds a server value plus the list decoded from the allowed key, both defaulting empty.
 */
package tv.evrodor.kartinatv.account.dto.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StreamServer(
    val value: String = "",
    @SerialName("allowed")
    val items: List<String> = emptyList()
)
