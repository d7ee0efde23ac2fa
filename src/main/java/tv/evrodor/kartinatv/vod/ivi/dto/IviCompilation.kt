/*
 * Optional compilation id and title, both parcelable between Android components and
 * JSON-serializable.
 */
package tv.evrodor.kartinatv.vod.ivi.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class IviCompilation(
    val id: String? = null,
    val title: String? = null
): Parcelable
