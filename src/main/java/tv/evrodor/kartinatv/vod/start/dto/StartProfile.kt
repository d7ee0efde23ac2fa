/*
 * Serializable profile record; JSON keys _id and fullname map to id and fullName, and any missing
 * key takes its default.
 */
package tv.evrodor.kartinatv.vod.start.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartProfile(
    @SerialName("_id")
    @JvmField
    val id: String = "",
    val avatar: String? = null,
    @SerialName("fullname")
    val fullName: String? = null,
    val child: Boolean = false,
    val main: Boolean = false
)
