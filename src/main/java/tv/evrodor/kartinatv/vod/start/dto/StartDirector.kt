/*
 * Carries a director's name; a missing name decodes as an empty string.
 */
package tv.evrodor.kartinatv.vod.start.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class StartDirector(
    val name: String? = "",
) : Parcelable
