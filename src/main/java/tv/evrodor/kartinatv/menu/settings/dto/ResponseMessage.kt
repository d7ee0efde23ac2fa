/*
 * Serializable wrapper nesting a MessageContent under message, left null when absent.
 */
package tv.evrodor.kartinatv.menu.settings.dto

import kotlinx.serialization.Serializable

@Serializable
data class ResponseMessage(
    var message: MessageContent? = null
)
