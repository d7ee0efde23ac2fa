/*
 * Describes one media library episode as an Episode, decoded by kotlinx.serialization with links
 * read from the _links key and lastAccess from last_access. writeToParcel writes the fields one by
 * one, and the private writeNullableLong helper writes each nullable long as a presence int
 * followed by the value.
 */
package tv.evrodor.kartinatv.vod.mediateka.dto

import android.os.Parcel
import android.os.Parcelable
import episode.Episode
import parcel.ParcelCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.evrodor.kartinatv.base.dto.Links

@Serializable
data class MediatekaEpisode(
    override val id: String = "",
    override val title: String = "",
    val description: String? = "",
    val number: Int = 0,
    val background: String? = "",
    @SerialName("_links") val links: Links = Links(),

    var position: Long? = null,
    val duration: Long? = null,
    @SerialName("last_access") val lastAccess: Long? = null,
) : Parcelable, Episode {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediatekaEpisode> = ParcelCreator(13)
    }

    /**
     * The image address comes from the play link's path, not from background.
     */
    val imageUrl: String get() = links.play.path

    override fun describeContents() = 0

    /**
     * Fields go out in declaration order, and links writes its own fields inline between
     * background and the nullable longs, so anything reading this parcel back must follow the same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeInt(number)
        dest.writeString(background)
        links.writeToParcel(dest, flags)
        dest.writeNullableLong(position)
        dest.writeNullableLong(duration)
        dest.writeNullableLong(lastAccess)
    }
}

/** Writes 0 for null, else 1 followed by the value. */
private fun Parcel.writeNullableLong(value: Long?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeLong(value)
    }
}
