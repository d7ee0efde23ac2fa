/*
 * Pairs two optional background strings, horizontal and vertical, both null by default, and can be
 * serialized or passed as a Parcelable.
 */
package tv.evrodor.kartinatv.home.db

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Background(
    val horizontal: String? = null,
    val vertical: String? = null
): Parcelable
