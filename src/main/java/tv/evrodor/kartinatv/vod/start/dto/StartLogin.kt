/*
 * Decodes a login response into a token, a profile id and subscriptions, each left empty when its
 * JSON key is absent.
 */
package tv.evrodor.kartinatv.vod.start.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartLogin(
    @SerialName("authentication_token") val authenticationToken: String = "",
    @SerialName("profile_id") val profileId: String = "",
    val subscriptions: List<String> = emptyList(),
)
