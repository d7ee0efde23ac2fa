/*
 * Rebuilds list items from a Parcel for the Parcelable framework, with the class chosen by the
 * kind fixed at construction. The nested Links is read in place by its generated creator, so the
 * parcel position runs straight on to the two trailing ints. A null third string becomes empty, so
 * that field is always set. Unknown kinds make both methods throw IllegalArgumentException rather
 * than return null.
 */
package creators

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import tv.evrodor.kartinatv.base.dto.Links
import tv.evrodor.kartinatv.tv.dto.EpgItem

/**
 * Shared Parcelable.Creator of the list items; kind selects the class. Each case reads the fields in
 * the order that class's writeToParcel writes them.
 */
@Suppress("UNCHECKED_CAST")
class ItemCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(source: Parcel): T = when (kind) {
        7 -> EpgItem(
            source.readLong(),
            source.readLong(),
            source.readString().orEmpty(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            parcelableCreator<Links>().createFromParcel(source),
            source.readInt(),
            source.readInt(),
        )
        else -> throw IllegalArgumentException("Unknown item kind $kind")
    } as T

    override fun newArray(size: Int): Array<T?> = when (kind) {
        7 -> arrayOfNulls<EpgItem>(size)
        else -> throw IllegalArgumentException("Unknown item kind $kind")
    } as Array<T?>
}
