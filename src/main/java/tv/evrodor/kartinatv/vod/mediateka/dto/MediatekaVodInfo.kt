/*
 * Holds the details of one video-on-demand title, decoded from JSON by kotlinx.serialization and
 * also flattened into and rebuilt from an Android Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. Each nullable number
 * and the nullable Boolean is preceded by a 0/1 presence flag. Seasons and related items are
 * written as a count followed by each element. getPosterUrl picks one image URL from the nested
 * posters.
 */
package tv.evrodor.kartinatv.vod.mediateka.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import tv.evrodor.kartinatv.base.dto.Links
import tv.evrodor.kartinatv.home.db.Rating

/**
 * The time default is taken when the object is constructed, so a freshly decoded instance carries
 * its creation moment, while a parceled one keeps the value that was written.
 */
@Serializable
data class MediatekaVodInfo(val id: String = "",
                            @SerialName("original_id") val originalId: String? = "",
                            @SerialName("stream_id") val streamId: String? = "",
                            val genres: List<String> = listOf(),
                            @SerialName("is_favorite") val favorite: Boolean? = false,
                            val seasons: List<MediatekaSeason> = listOf(),
                            val related: List<MediatekaItem> = listOf(),
                            val rating: Rating = Rating(null, null),
                            val directors: List<String>? = null,
                            @SerialName("actors") val cast: List<String>? = null,
                            val position: Long? = null,
                            val duration: Long? = null,
                            val year: String? = null,
                            @SerialName("age_limit") val ratingAge: Int? = null,
                            val title: MediatekaTextItem = MediatekaTextItem(null, null, null, null),
                            val description: MediatekaTextItem = MediatekaTextItem(null, null, null, null),
                            val posters: Posters = Posters(null, null, null),
                            @SerialName("_links") val links: Links = Links(),
                            val time: Long = System.currentTimeMillis()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediatekaVodInfo> {
            // Arguments are positional and mirror the write order, so one misplaced read shifts
            // every field after it; a null id read back becomes "".
            override fun createFromParcel(source: Parcel) = MediatekaVodInfo(
                source.readString() ?: "",
                source.readString(),
                source.readString(),
                source.createStringArrayList()!!,
                if (source.readInt() == 0) null else source.readInt() == 1,
                MutableList(source.readInt()) { parcelableCreator<MediatekaSeason>().createFromParcel(source) },
                MutableList(source.readInt()) { MediatekaItem.CREATOR.createFromParcel(source) },
                Rating.CREATOR.createFromParcel(source),
                source.createStringArrayList(),
                source.createStringArrayList(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                MediatekaTextItem.CREATOR.createFromParcel(source),
                MediatekaTextItem.CREATOR.createFromParcel(source),
                Posters.CREATOR.createFromParcel(source),
                parcelableCreator<Links>().createFromParcel(source),
                source.readLong()
            )

            // Returns an array of nulls of the requested size.
            override fun newArray(size: Int) = arrayOfNulls<MediatekaVodInfo>(size)
        }
    }

    // First non-empty poster, preferring the widest format
    fun getPosterUrl(): String? = posters.image16x9?.takeIf { it.isNotEmpty() }
            ?: posters.image4x3?.takeIf { it.isNotEmpty() }
            ?: posters.image2x3?.takeIf { it.isNotEmpty() }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(originalId)
        writeString(streamId)
        writeStringList(genres)
        // A null favorite writes only 0; true writes 1 then 1, and false writes 1 then 0, which
        // the reader turns back into a Boolean by comparing the second int with 1.
        if (favorite == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(if (favorite) 1 else 0)
        }
        // The count goes first so the reader can size its MutableList and call the element creator
        // that many times.
        writeInt(seasons.size)
        for (season in seasons) season.writeToParcel(dest, flags)
        writeInt(related.size)
        for (item in related) item.writeToParcel(dest, flags)
        rating.writeToParcel(dest, flags)
        writeStringList(directors)
        writeStringList(cast)
        // A position of 1234 writes 1 then 1234L, while null writes a single 0 and no long.
        if (position == null) writeInt(0)
        else {
            writeInt(1)
            writeLong(position)
        }
        if (duration == null) writeInt(0)
        else {
            writeInt(1)
            writeLong(duration)
        }
        writeString(year)
        if (ratingAge == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(ratingAge)
        }
        // These nested objects are never null, so they are written with no presence flag, each
        // through its own writeToParcel.
        title.writeToParcel(this, flags)
        description.writeToParcel(this, flags)
        posters.writeToParcel(this, flags)
        links.writeToParcel(this, flags)
        // Written last, so the reader takes the final long as the time.
        writeLong(time)
    }


}
