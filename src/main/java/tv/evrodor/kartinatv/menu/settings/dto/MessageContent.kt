/*
 * Serializable message body pairing optional text with an optional numeric code.
 */
package tv.evrodor.kartinatv.menu.settings.dto

import kotlinx.serialization.Serializable

@Serializable
data class MessageContent(
    var text: String? = null,
    var code: Int? = null
)
