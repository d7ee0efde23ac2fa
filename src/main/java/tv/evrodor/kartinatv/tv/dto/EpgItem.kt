/*
 * Holds one EPG program entry, decoded from JSON by kotlinx.serialization, ordered by start time
 * and passed between Android components as a Parcelable. writeToParcel fixes the parcel layout,
 * and CREATOR is the field Android reads to rebuild an entry from a parcel.
 */
package tv.evrodor.kartinatv.tv.dto

import android.os.Parcel
import android.os.Parcelable
import items.BaseItem
import creators.ItemCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.evrodor.kartinatv.base.dto.Links

/**
 * Every property has a default, so JSON missing any key still decodes. titleId and age default to
 * null, while subtitle, description, category and background default to an empty string.
 */
@Serializable
data class EpgItem(
    val start: Long = 0,
    val end: Long = 0,
    val title: String = "",

    @SerialName("title_id")
    val titleId: String? = null,

    val subtitle: String? = "",
    val description: String? = "",
    val category: String? = "",

    @SerialName("age_limit")
    val age: String? = null,

    val background: String? = "",

    @SerialName("_links")
    val links: Links = Links(),

    val teleteka: Int = 0,

    @SerialName("channel_id")
    var channelId: Int = 0,
) : BaseItem(), Parcelable, Comparable<EpgItem> {

    /** When the row was stored (epg_item.updated); not part of the JSON. */
    @JvmField
    @kotlinx.serialization.Transient
    var updated: Long = 0

    override fun getViewType() = 120

    /**
     * Orders by start alone, so two entries with the same start compare as 0 even when their
     * titles or ends differ.
     */
    override fun compareTo(other: EpgItem) = when {
        start < other.start -> -1
        start == other.start -> 0
        else -> 1
    }

    override fun describeContents() = 0
    /**
     * The order of these writes is the parcel format, and a reader must consume the same sequence.
     * links writes its own fields in the middle. updated is not written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(start)
        dest.writeLong(end)
        dest.writeString(title)
        dest.writeString(titleId)
        dest.writeString(subtitle)
        dest.writeString(description)
        dest.writeString(category)
        dest.writeString(age)
        dest.writeString(background)
        links.writeToParcel(dest, flags)
        dest.writeInt(teleteka)
        dest.writeInt(channelId)
    }

    /**
     * fromProgram copies the program's fields but leaves titleId null and channelId 0. channelId
     * is a var, so it can be set on the result, and teleteka is converted with toInt().
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EpgItem> = ItemCreator<EpgItem>(7)

        /**
         * The EPG entry of a channel's current program. source names how it plays ("live" or
         * "teleteka"); the entry itself has no field for it.
         */
        @JvmStatic
        fun fromProgram(source: String, program: EpgLiveItem): EpgItem = EpgItem(
            start = program.start,
            end = program.end,
            title = program.title,
            subtitle = program.subtitle,
            description = program.description,
            category = program.category,
            age = program.age,
            background = program.background,
            links = program.links,
            teleteka = program.teleteka.toInt(),
        )
    }
}
