/*
 * Rebuilds three DTO types from a Parcel, with the class chosen by the kind fixed at construction.
 * Every read follows the writer's order exactly, and nullable strings that the DTO requires become
 * empty strings. Unknown kinds make both methods throw IllegalArgumentException.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import tv.evrodor.kartinatv.base.dto.Link
import tv.evrodor.kartinatv.vod.ivi.dto.IviEpisode
import tv.evrodor.kartinatv.vod.ivi.dto.IviGenre
import tv.evrodor.kartinatv.vod.ivi.dto.IviLocalization
import tv.evrodor.kartinatv.vod.ivi.dto.IviPosterItem

/**
 * Shared Parcelable.Creator of the hand-parcelled DTOs; kind selects the class. Each case reads the
 * fields in the order that class's writeToParcel writes them.
 */
@Suppress("UNCHECKED_CAST")
class IndexedParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(source: Parcel): T = when (kind) {
        14 -> Link(source.readString().orEmpty())
        // Localizations are a size followed by that many items, so size 0 gives an empty list.
        // Posters first carry a presence flag: flag 0 leaves them null, while flag 1 and then size
        // 2 read two posters. The trailing int and long each use a presence flag followed by the
        // value.
        16 -> IviEpisode(
            source.readString().orEmpty(),
            source.readString().orEmpty(),
            source.readString(),
            source.readString(),
            source.readString(),
            List(source.readInt()) { IviLocalization.CREATOR.createFromParcel(source) },
            if (source.readInt() == 0) null else List(source.readInt()) { IviPosterItem.CREATOR.createFromParcel(source) },
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readLong(),
        )
        17 -> IviGenre(source.readLong(), source.readString().orEmpty())
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    } as T

    /**
     * Must use the same kind mapping as createFromParcel, so the framework gets arrays of the
     * concrete class.
     */
    override fun newArray(size: Int): Array<T?> = when (kind) {
        14 -> arrayOfNulls<Link>(size)
        16 -> arrayOfNulls<IviEpisode>(size)
        17 -> arrayOfNulls<IviGenre>(size)
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    } as Array<T?>
}
