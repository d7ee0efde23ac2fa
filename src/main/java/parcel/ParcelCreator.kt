/*
 * Rebuilds the VOD DTOs from a Parcel, with the class chosen by the kind fixed at construction,
 * reading every field in the exact order its writer uses. Lists are a size followed by that many
 * elements. Optional values and optional lists carry an int presence flag first, which
 * readNullableLong and readNullable below consume. Nested parcelable types are read inline through
 * their generated creators. Unknown kinds make both methods throw IllegalArgumentException.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import tv.evrodor.kartinatv.base.dto.Links
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaCategory
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaEpisode
import tv.evrodor.kartinatv.vod.ivi.dto.IviAdditionalData
import tv.evrodor.kartinatv.vod.ivi.dto.IviCompilation
import tv.evrodor.kartinatv.vod.ivi.dto.IviImage
import tv.evrodor.kartinatv.vod.ivi.dto.IviLocalization
import tv.evrodor.kartinatv.vod.ivi.dto.IviPosterItem
import tv.evrodor.kartinatv.vod.ivi.dto.IviPromoImage
import tv.evrodor.kartinatv.vod.ivi.dto.IviSeason
import tv.evrodor.kartinatv.vod.ivi.dto.IviVodItem

/**
 * Shared Parcelable.Creator of the hand-parcelled VOD DTOs; kind selects the class. Each case reads
 * the fields in the order that class's writeToParcel writes them.
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    /**
     * Each case must consume exactly the bytes its writer produced; one read too many or too few
     * shifts every later field and may overrun the parcel.
     */
    override fun createFromParcel(source: Parcel): T = when (kind) {
        // Both strings become empty when null, so the category's string fields are never null.
        12 -> MediatekaCategory(source.readLong(), source.readString().orEmpty(), source.readString().orEmpty())
        // Null id strings become empty, and the nested Links is read inline. The three trailing
        // longs are optional: each is a flag, then a value only when the flag is not 0.
        13 -> MediatekaEpisode(
            source.readString().orEmpty(),
            source.readString().orEmpty(),
            source.readString(),
            source.readInt(),
            source.readString(),
            parcelableCreator<Links>().createFromParcel(source),
            source.readNullableLong(),
            source.readNullableLong(),
            source.readNullableLong(),
        )
        // Reads 24 fields in order. Plain lists are a size and then that many elements, so size 0
        // gives an empty list. Optional values and lists start with a flag: flag 0 leaves them
        // null, while flag 1, size 2 reads two posters. A null string list becomes empty, and the
        // final int becomes a boolean that is true for any non-zero value.
        25 -> IviVodItem(
            source.readString().orEmpty(),
            source.readString(),
            source.readInt(),
            List(source.readInt()) { source.readInt() },
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            List(source.readInt()) { source.readLong() },
            ArrayList(List(source.readInt()) { parcelableCreator<IviSeason>().createFromParcel(source) }),
            source.readNullable { parcelableCreator<IviImage>().createFromParcel(source) },
            source.readNullable { List(source.readInt()) { parcelableCreator<IviPosterItem>().createFromParcel(source) } },
            source.readNullable { List(source.readInt()) { parcelableCreator<IviPosterItem>().createFromParcel(source) } },
            List(source.readInt()) { parcelableCreator<IviLocalization>().createFromParcel(source) },
            source.readNullable { List(source.readInt()) { parcelableCreator<IviAdditionalData>().createFromParcel(source) } },
            ArrayList(source.createStringArrayList().orEmpty()),
            source.readNullable { ArrayList(List(source.readInt()) { parcelableCreator<IviPromoImage>().createFromParcel(source) }) },
            source.readNullable { parcelableCreator<IviCompilation>().createFromParcel(source) },
            source.readNullable { source.readInt() },
            source.readNullable { source.readInt() },
            source.readNullable { source.readLong() },
            source.readInt() != 0,
        )
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    } as T

    /**
     * Uses the same kind mapping as createFromParcel, so arrays are typed with the concrete class.
     */
    override fun newArray(size: Int): Array<T?> = when (kind) {
        12 -> arrayOfNulls<MediatekaCategory>(size)
        13 -> arrayOfNulls<MediatekaEpisode>(size)
        25 -> arrayOfNulls<IviVodItem>(size)
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    } as Array<T?>
}

/** Reads a presence flag, then the value when the flag is not 0. */
private fun Parcel.readNullableLong(): Long? = if (readInt() == 0) null else readLong()

/** Reads a presence flag, then the value [read] reads when the flag is not 0. */
private inline fun <V> Parcel.readNullable(read: () -> V): V? = if (readInt() == 0) null else read()
