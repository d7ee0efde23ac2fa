/*
 * Holds a genre's numeric id and title decoded from JSON, falling back to 0 and the shared default
 * string when keys are missing.
 */
package tv.evrodor.kartinatv.vod.ivi.dto

import android.os.Parcel
import android.os.Parcelable
import common.Defaults
import kotlinx.serialization.Serializable
import parcel.IndexedParcelCreator

@Serializable
data class IviGenre(
    val id: Long = 0L,
    val title: String = Defaults.DEFAULT_STRING,
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes id first and title second; a reader must take them in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IviGenre> = IndexedParcelCreator(17)
    }
}
