/*
 * Holds one media library category that kotlinx.serialization can decode and that can travel in an
 * Android Parcel. Categories sort by the mutable order field, which sits outside the constructor
 * and is not written to the parcel.
 */
package tv.evrodor.kartinatv.vod.mediateka.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import parcel.ParcelCreator

@Serializable
data class MediatekaCategory(
    @JvmField
    val id: Long = 0,
    @JvmField
    val title: String = "",
    val url: String = "",
) : Parcelable, Comparable<MediatekaCategory> {

    var order: Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediatekaCategory> = ParcelCreator(12)
    }

    /**
     * Sorts ascending by order: order 2 against 5 gives -3, so the first comes before the second.
     */
    override fun compareTo(other: MediatekaCategory) = order - other.order

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(url)
    }
}
