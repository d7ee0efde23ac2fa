/*
 * Holds one watch-history entry: an id and a nullable position decoded from the JSON key
 * "watch_time", which falls back to 0 when the key is absent. The entry moves through Android
 * Parcels by writing the id, then a presence flag, then the position only when it exists.
 * createFromParcel reads the values back in exactly that order, so any change to one side must be
 * mirrored in the other.
 */
package tv.evrodor.kartinatv.vod.ivi.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class IviHistoryItem(
    val id: Long = 0,
    @SerialName("watch_time")
    val position: Long? = 0,
) : Parcelable {
    /** The position reached, under the name the loaders read it by. */
    val value: Long? get() = position

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id goes first because createFromParcel reads it before the flag.
        parcel.writeLong(id)
        // A leading flag marks whether the nullable position follows
        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(position)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IviHistoryItem) return false

        if (id != other.id) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null position hashes as 0, the same as position 0L, so (5, null) and (5, 0) share a
        // hash while equals still tells them apart.
        result = 31 * result + (position?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "IviHistoryItem(id=$id, position=$position)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IviHistoryItem> = object : Parcelable.Creator<IviHistoryItem> {
            override fun createFromParcel(parcel: Parcel) = IviHistoryItem(
                id = parcel.readLong(),
                position = if (parcel.readInt() == 0) null else parcel.readLong(),
            )

            override fun newArray(size: Int): Array<IviHistoryItem?> = arrayOfNulls(size)
        }
    }
}
