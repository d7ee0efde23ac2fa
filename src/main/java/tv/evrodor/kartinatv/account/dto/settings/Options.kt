/*
 * Serializable settings pair with an Int delay and a Long length, both defaulting to zero when
 * missing.
 */
package tv.evrodor.kartinatv.account.dto.settings

import kotlinx.serialization.Serializable

@Serializable
data class Options(
    val delay: Int = 0,
    val length: Long = 0
)
