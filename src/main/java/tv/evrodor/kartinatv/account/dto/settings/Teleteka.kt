package tv.evrodor.kartinatv.account.dto.settings

import kotlinx.serialization.Serializable

/**
 * The teleteka setting.
 * @property value Is the setting enabled or not
 */
@Serializable
data class Teleteka(
    val value: Boolean = true
)
