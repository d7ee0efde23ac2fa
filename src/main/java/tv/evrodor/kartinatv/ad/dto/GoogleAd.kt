/*
 * Wraps an ad tag URL read from the JSON key tag, which defaults to an empty string, and parcels
 * it as a single string.
 */
package tv.evrodor.kartinatv.ad.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GoogleAd(
    @SerialName("tag") val adUrl: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(adUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoogleAd> = object : Parcelable.Creator<GoogleAd> {
            // The non-null assertion throws if the parcel holds a null string at this position.
            override fun createFromParcel(parcel: Parcel): GoogleAd = GoogleAd(parcel.readString()!!)

            override fun newArray(size: Int): Array<GoogleAd?> = arrayOfNulls(size)
        }
    }
}
