/*
 * Serializable catchup setting with one Long value, which defaults to 1 rather than zero when
 * absent.
 */
package tv.evrodor.kartinatv.account.dto.settings

import kotlinx.serialization.Serializable

@Serializable
data class Catchup(
    val value: Long = 1
)
