/*
 * One allowed bitrate option, pairing an integer value with its title; a missing field defaults to
 * zero or an empty string.
 */
package tv.evrodor.kartinatv.account.dto.settings

import kotlinx.serialization.Serializable

@Serializable
data class BitrateItem(
    val value: Int = 0,
    val title: String = ""
)
