/*
 * Decodes a genre from JSON, reading its id from the _id key, and parcels it between Android
 * components.
 */
package tv.evrodor.kartinatv.vod.start.dto

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class StartGenre(
    @SerialName("_id")
    @JvmField
    val id: Long = 0L,
    @JvmField
    val title: String = "",
) : Parcelable
