/*
 * Holds a standard value and its allowed list; absent keys yield an empty string and list.
 */
package tv.evrodor.kartinatv.account.dto.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StreamStandard(
    val value: String = "",
    @SerialName("allowed")
    val items: List<String> = emptyList()
)
