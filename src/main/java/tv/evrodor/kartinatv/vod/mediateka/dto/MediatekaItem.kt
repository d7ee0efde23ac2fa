/*
 * Represents one mediateka entry decoded from JSON by kotlinx.serialization and carried between
 * Android components as a Parcelable, with posters and links nested as their own parcelables.
 */
package tv.evrodor.kartinatv.vod.mediateka.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlin.jvm.JvmField
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.evrodor.kartinatv.base.dto.Links

@Serializable
data class MediatekaItem(
    @SerialName("id") val id: String = "",
    @SerialName("source") val origin: String = "",
    val posters: Posters = Posters(null, null, null),
    @SerialName("_links") val links: Links = Links(),
) : Parcelable {
    /**
     * Null strings from the parcel become empty, matching the JSON defaults; posters and links are
     * rebuilt in the same order writeToParcel wrote them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        Posters.CREATOR.createFromParcel(parcel),
        parcelableCreator<Links>().createFromParcel(parcel)
    )

    /**
     * This write order must match the parcel constructor's read order, or later fields are read
     * from the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(origin)
        posters.writeToParcel(dest, flags)
        links.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediatekaItem> = object : Parcelable.Creator<MediatekaItem> {
            override fun createFromParcel(parcel: Parcel): MediatekaItem = MediatekaItem(parcel)

            override fun newArray(size: Int): Array<MediatekaItem?> = arrayOfNulls(size)
        }
    }
}
