/*
 * Serializable pair of optional horizontal and vertical image strings, each null when absent.
 */
package tv.evrodor.kartinatv.billing

import kotlinx.serialization.Serializable

@Serializable
data class Images(
    val horizontal: String? = null,
    val vertical: String? = null
)
