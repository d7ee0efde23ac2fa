/*
 * Carries a single duration, 0 when missing from the JSON, and passes it through a Parcel as one
 * long.
 */
package tv.evrodor.kartinatv.vod.ivi.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class IviLocalization(
    val duration: Long = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IviLocalization) return false

        if (duration != other.duration) return false

        return true
    }

    override fun hashCode(): Int {
        // Equality and hash both depend only on duration, so two instances with the same duration
        // are interchangeable as map keys.
        return duration.hashCode()
    }

    override fun toString() = "IviLocalization(duration=$duration)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This long is the only value createFromParcel reads, so any added field needs the same
        // order on both sides.
        dest.writeLong(duration)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IviLocalization> = object : Parcelable.Creator<IviLocalization> {
            override fun createFromParcel(parcel: Parcel) = IviLocalization(parcel.readLong())
            override fun newArray(size: Int): Array<IviLocalization?> = arrayOfNulls(size)
        }
    }
}
