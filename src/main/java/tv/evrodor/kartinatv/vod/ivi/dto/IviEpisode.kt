/*
 * Holds one series episode decoded from JSON, where missing keys take the declared defaults and
 * "short_description" and "thumbs" map onto renamed properties. For Android parcels, writeToParcel
 * writes the fields in a fixed order that any reader must follow, and puts a 0/1 presence flag
 * before each nullable list or number.
 */
package tv.evrodor.kartinatv.vod.ivi.dto

import android.os.Parcel
import android.os.Parcelable
import content.ContentItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import parcel.IndexedParcelCreator

@Serializable
data class IviEpisode(
    override val id: String = "",
    override val title: String = "",
    val synopsis: String? = null,
    val description: String? = null,
    @SerialName("short_description") val shortDescription: String? = null,
    val localizations: List<IviLocalization> = emptyList(),
    @SerialName("thumbs") val thumbnail: List<IviPosterItem>? = null,
    val episode: Int? = null,
    val duration: Long? = null,
) : Parcelable, ContentItem {
    /**
     * Mirrors id, so an episode decoded without an id reports an empty identifier.
     */
    override val identifier: String get() = id

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(synopsis)
        parcel.writeString(description)
        parcel.writeString(shortDescription)
        parcel.writeInt(localizations.size)
        for (localization in localizations) {
            localization.writeToParcel(parcel, flags)
        }
        // Flag 0 means null and nothing follows. A non-null list writes 1 and then its size, so an
        // empty list ([1, 0]) stays distinct from a missing one ([0]).
        if (thumbnail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(thumbnail.size)
            for (item in thumbnail) {
                item.writeToParcel(parcel, flags)
            }
        }
        // Same flag scheme: episode 5 writes [1, 5], while null writes only [0].
        if (episode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(episode)
        }
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(duration)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IviEpisode> = IndexedParcelCreator(16)
    }
}
