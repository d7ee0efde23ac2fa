/*
 * Holds one VOD title decoded from JSON through kotlinx.serialization, with @SerialName mapping
 * the JSON keys, and also lets Android pass it between components as a hand-written Parcelable.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order, so the two must always be changed together. A nullable value is preceded by
 * an int flag, 0 for null and 1 for present. A list is written as its count followed by each
 * element's own writeToParcel output, and the reader rebuilds each element with that type's
 * parcelableCreator.
 */
package tv.evrodor.kartinatv.vod.start.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartVodInfo(
    val _id: String? = "",
    @SerialName("uid") val id: String = "",

    val title: String = "",
    @SerialName("additional_content") val content: List<StartContent>? = null,
    val duration: Long? = null,
    @SerialName("cast") val cast: List<StartCast>? = null,
    @SerialName("directors") val directors: List<StartDirector>? = null,
    @SerialName("year") val year: Int? = null,

    val description: String = "",
    @SerialName("genres") val genres: List<StartGenre> = emptyList(),
    @SerialName("start_release_date") val releaseDate: String? = "",

    @SerialName("items") val seasons: List<StartSeason> = emptyList(),
    @SerialName("playback_options") val playbackOptions: String = "",

    @SerialName("rating_age") val ratingAge: String? = null,
    @SerialName("rating_imdb") val ratingImdb: Float? = null,
    @SerialName("rating_kp") val ratingKp: Float? = null,

    @SerialName("background") val background: StartImage? = null,
    @SerialName("horizontal") val horizontal: StartImage? = null,
    @SerialName("vertical") val vertical: StartImage? = null,

    ) : Parcelable {
    /**
     * Checks the value mapped from the JSON key "uid", not _id; it is empty when that key was
     * absent or when the parcel held a null string, since the reader turns null into empty with
     * orEmpty.
     */
    fun hasId(): Boolean = id.isNotEmpty()

    companion object {
        // @JvmField exposes CREATOR as a static field, which is how Android's Parcelable lookup
        // finds the creator.
        @JvmField
        val CREATOR: Parcelable.Creator<StartVodInfo> = object : Parcelable.Creator<StartVodInfo> {
            // Reads the fields in the order written by writeToParcel
            override fun createFromParcel(parcel: Parcel): StartVodInfo {
                // Each readInt() == 0 check consumes the presence flag before its value. For
                // example, a null duration was written as a single 0, so readLong is skipped and
                // the next int read is the flag for cast.
                return StartVodInfo(
                    _id = parcel.readString(),
                    id = parcel.readString().orEmpty(),
                    title = parcel.readString().orEmpty(),
                    content = readNullableList(parcel, parcelableCreator<StartContent>()),
                    duration = if (parcel.readInt() == 0) null else parcel.readLong(),
                    cast = readNullableList(parcel, parcelableCreator<StartCast>()),
                    directors = readNullableList(parcel, parcelableCreator<StartDirector>()),
                    year = if (parcel.readInt() == 0) null else parcel.readInt(),
                    description = parcel.readString().orEmpty(),
                    genres = readList(parcel, parcelableCreator<StartGenre>()),
                    releaseDate = parcel.readString(),
                    seasons = readList(parcel, parcelableCreator<StartSeason>()),
                    playbackOptions = parcel.readString().orEmpty(),
                    ratingAge = parcel.readString(),
                    ratingImdb = if (parcel.readInt() == 0) null else parcel.readFloat(),
                    ratingKp = if (parcel.readInt() == 0) null else parcel.readFloat(),
                    background = if (parcel.readInt() == 0) null else parcelableCreator<StartImage>().createFromParcel(parcel),
                    horizontal = if (parcel.readInt() == 0) null else parcelableCreator<StartImage>().createFromParcel(parcel),
                    vertical = if (parcel.readInt() == 0) null else parcelableCreator<StartImage>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<StartVodInfo?> {
                return arrayOfNulls(size)
            }
        }

        // Reads the count and then that many elements; a count of 0 gives an empty list. It is
        // used directly for genres and seasons, which are non-null and so have no presence flag.
        private fun <T> readList(parcel: Parcel, creator: Parcelable.Creator<T>): List<T> {
            val size = parcel.readInt()
            val list = ArrayList<T>(size)
            repeat(size) {
                list.add(creator.createFromParcel(parcel))
            }
            return list
        }

        // Adds the presence flag in front of readList, matching the 0, or 1 then count, layout
        // that writeToParcel uses for content, cast and directors.
        private fun <T> readNullableList(parcel: Parcel, creator: Parcelable.Creator<T>): List<T>? {
            return if (parcel.readInt() == 0) null else readList(parcel, creator)
        }
    }

    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(_id)
            writeString(id)

            writeString(title)

            // A list with two items is written as 1, 2, and then each item's fields, while a null
            // list is written as a single 0.
            if (content == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(content.size)
                for (elem in content) {
                    elem.writeToParcel(dest, flags)
                }
            }

            if (duration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(duration)
            }
            if (cast == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(cast.size)
                for (elem in cast) {
                    elem.writeToParcel(dest, flags)
                }
            }
            if (directors == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(directors.size)
                for (elem in directors) {
                    elem.writeToParcel(dest, flags)
                }
            }
            if (year == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(year)
            }

            writeString(description)
            // genres and seasons are non-null, so only the count is written; adding a flag here
            // would shift every later read.
            writeInt(genres.size)
            for (elem in genres) {
                elem.writeToParcel(dest, flags)
            }
            // releaseDate and ratingAge are written as nullable strings and read back without
            // orEmpty, so a null value stays null after the round trip.
            writeString(releaseDate)

            writeInt(seasons.size)
            for (elem in seasons) {
                elem.writeToParcel(dest, flags)
            }
            writeString(playbackOptions)

            writeString(ratingAge)

            // Ratings use the same flag scheme, so a missing rating comes back as null rather than
            // 0f.
            if (ratingImdb == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(ratingImdb)
            }

            if (ratingKp == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(ratingKp)
            }

            if (background == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Images are written inline without a class name, so the reader must call
                // parcelableCreator<StartImage>() directly rather than readParcelable.
                background.writeToParcel(dest, flags)
            }
            // horizontal and vertical follow background in this exact order, matching the three
            // image reads at the end of createFromParcel.
            if (horizontal == null) {
                writeInt(0)
            } else {
                writeInt(1)
                horizontal.writeToParcel(dest, flags)
            }
            if (vertical == null) {
                writeInt(0)
            } else {
                writeInt(1)
                vertical.writeToParcel(dest, flags)
            }
        }
    }
}
