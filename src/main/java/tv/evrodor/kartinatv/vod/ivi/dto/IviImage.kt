/*
 * Wraps one image path, which defaults to an empty string in JSON and travels through a Parcel as
 * a single string slot written and read in the same position.
 */
package tv.evrodor.kartinatv.vod.ivi.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class IviImage(
    val path: String? = ""
) : Parcelable {
    override fun toString() = "IviImage(path=$path)"

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IviImage) return false

        if (path != other.path) return false

        return true
    }

    override fun hashCode(): Int {
        // A null path hashes as 0, matching equals, which treats two null paths as equal.
        return path?.hashCode() ?: 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel strings may be null, and readString returns null for them, so a null path
        // survives the round trip.
        dest.writeString(path)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IviImage> = object : Parcelable.Creator<IviImage> {
            override fun createFromParcel(parcel: Parcel) = IviImage(parcel.readString())
            override fun newArray(size: Int): Array<IviImage?> = arrayOfNulls(size)
        }
    }
}
