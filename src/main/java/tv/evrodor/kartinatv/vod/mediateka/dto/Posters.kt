/*
 * Carries poster image strings for three aspect ratios. They are decoded from the JSON keys "2x3",
 * "4x3" and "16x9" and passed between Android components as a Parcelable. The Parcel constructor
 * reads the three strings in the order writeToParcel writes them, so the two must change together.
 */
package tv.evrodor.kartinatv.vod.mediateka.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Posters(
    @SerialName("2x3") val image2x3: String? = null,
    @SerialName("4x3") val image4x3: String? = null,
    @SerialName("16x9") val image16x9: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        image2x3 = parcel.readString(),
        image4x3 = parcel.readString(),
        image16x9 = parcel.readString()
    )

    // First non-empty of the 2x3, 4x3 and 16x9 images; null if none is set.
    fun getPreferredImage(): String? = image2x3?.takeIf { it.isNotEmpty() }
        ?: image4x3?.takeIf { it.isNotEmpty() }
        ?: image16x9?.takeIf { it.isNotEmpty() }

    override fun describeContents(): Int = 0

    /**
     * The write order 2x3, 4x3, 16x9 matches the read order in the Parcel constructor; a null
     * image is written and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image2x3)
        parcel.writeString(image4x3)
        parcel.writeString(image16x9)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Posters> = object : Parcelable.Creator<Posters> {
            override fun createFromParcel(parcel: Parcel): Posters = Posters(parcel)

            override fun newArray(size: Int): Array<Posters?> = arrayOfNulls(size)
        }
    }
}
