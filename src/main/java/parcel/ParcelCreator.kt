package parcel

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import tv.evrodor.kartinatv.base.dto.Links
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaCategory
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaEpisode

/**
 * Shared Parcelable.Creator of the hand-parcelled VOD DTOs; kind selects the class. Each case reads
 * the fields in the order that class's writeToParcel writes them.
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(source: Parcel): T = when (kind) {
        12 -> MediatekaCategory(source.readLong(), source.readString().orEmpty(), source.readString().orEmpty())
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
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    } as T

    override fun newArray(size: Int): Array<T?> = when (kind) {
        12 -> arrayOfNulls<MediatekaCategory>(size)
        13 -> arrayOfNulls<MediatekaEpisode>(size)
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    } as Array<T?>
}

/** Reads a presence flag, then the value when the flag is not 0. */
private fun Parcel.readNullableLong(): Long? = if (readInt() == 0) null else readLong()
