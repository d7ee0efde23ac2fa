/*
 * Carries a cast member's name as a kotlinx.serialization and Parcelable value.
 */
package tv.evrodor.kartinatv.vod.start.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class StartCast(
    val name: String? = "",
) : Parcelable
