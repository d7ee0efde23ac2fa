/*
 * Serializable holder reading actual_app_version into appVersion, defaulting to zero when absent.
 */
package tv.evrodor.kartinatv.vod.ivi.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Version(
    @SerialName("actual_app_version")
    val appVersion: Int = 0
)
