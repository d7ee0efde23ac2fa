/*
 * Holds one IVI image entry that is decoded from JSON and passed between Android components
 * through its own Parcelable writing and reading code.
 */
package tv.evrodor.kartinatv.vod.ivi.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/** An IVI poster or thumbnail image: its type (such as "poster-horizontal") and URL. */
@Serializable
data class IviPosterItem(
    val type: String? = null,
    val url: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes type and then url; createFromParcel must read them back in exactly this order, or the
     * two values swap places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IviPosterItem> = object : Parcelable.Creator<IviPosterItem> {
            // Reads the two strings in the order writeToParcel wrote them; either one may come
            // back null.
            override fun createFromParcel(parcel: Parcel) = IviPosterItem(parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<IviPosterItem?> = arrayOfNulls(size)
        }
    }
}
