/*
 * Serializable packet: title is required, and archive defaults to true when absent.
 */
package tv.evrodor.kartinatv.account.dto

import kotlinx.serialization.Serializable

@Serializable
data class Packet(
    val title: String,
    val archive: Boolean = true,
)
