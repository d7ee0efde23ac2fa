/*
 * Serializable optional URL and title pair; either field decodes as null when missing.
 */
package tv.evrodor.kartinatv.billing

import kotlinx.serialization.Serializable

@Serializable
data class Link(
    val url: String? = null,
    val title: String? = null
)
