/*
 * Serializable payload of content id, status and language, carried inside CaptionsStats.
 */
package tv.evrodor.kartinatv.base.dto

import kotlinx.serialization.Serializable

@Serializable
data class CaptionsStatsData(
    val contentId: String,
    val status: String,
    val lang: String
)
