/*
 * Holds one text in up to four lengths. It is decoded from JSON, where the keys "original",
 * "short", "normal" and "long" fill the nullable fields, and it is passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor, which is reached through
 * CREATOR, must handle the four strings in the same order, or fields come back swapped.
 */
package tv.evrodor.kartinatv.vod.mediateka.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON without a key still decodes.
 */
@Serializable
data class MediatekaTextItem(
    @SerialName("original") val originalText: String? = null,
    @SerialName("short") val shortText: String? = null,
    @SerialName("normal") val normalText: String? = null,
    @SerialName("long") val longText: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        originalText = parcel.readString(),
        shortText = parcel.readString(),
        normalText = parcel.readString(),
        longText = parcel.readString()
    )

    // First non-empty of short, original and long text; empty string if none is set.
    fun getDisplayText(): String = shortText?.takeIf { it.isNotEmpty() }
        ?: originalText?.takeIf { it.isNotEmpty() }
        ?: longText?.takeIf { it.isNotEmpty() }
        ?: ""

    override fun toString(): String =
        "MediatekaTextItem(original=$originalText, short=$shortText, normal=$normalText, long=$longText)"

    override fun describeContents(): Int = 0

    /**
     * The Parcel constructor reads back in this exact order, so a new field goes at the same
     * position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(originalText)
        parcel.writeString(shortText)
        parcel.writeString(normalText)
        parcel.writeString(longText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediatekaTextItem> = object : Parcelable.Creator<MediatekaTextItem> {
            override fun createFromParcel(parcel: Parcel): MediatekaTextItem = MediatekaTextItem(parcel)

            override fun newArray(size: Int): Array<MediatekaTextItem?> = arrayOfNulls(size)
        }
    }
}
