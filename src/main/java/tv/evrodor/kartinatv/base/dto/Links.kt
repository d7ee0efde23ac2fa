/*
 * Describes the named links of a resource, decoded from JSON by kotlinx.serialization, passed
 * between Android components as a Parcelable, with equals, hashCode and toString generated by
 * Poko.
 */
package tv.evrodor.kartinatv.base.dto

import android.os.Parcelable
import dev.drewhamilton.poko.Poko
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only fetchNew may be null when its key is absent; the others default to a new Link, and play
 * alone can be reassigned, so a reassignment on a copy leaves the original unchanged.
 */
@Serializable
@Poko
@Parcelize
class Links(
    val fetch: Link = Link(),
    @SerialName("fetch-new")
    val fetchNew: Link? = null,
    val self: Link = Link(),
    var play: Link = Link(),
    val seek: Link = Link(),
    val epg: Link = Link(),
    @SerialName("add_to_favorites")
    val addFavorite: Link = Link(),
    @SerialName("remove_from_favorites")
    val removeFavorite: Link = Link(),
) : Parcelable {

    /** Returns a shallow copy holding the same link instances. */
    fun copy(): Links = Links(fetch, fetchNew, self, play, seek, epg, addFavorite, removeFavorite)
}
