/*
 * Describes an IVI video or compilation decoded from JSON, with helpers that choose what the
 * screens show. It picks a synopsis from three optional texts and a poster url, preferring the
 * horizontal kind, and tells whether the item is a series. Several JSON keys map to other Kotlin
 * names through SerialName, such as episode_count to totalContents and restrict to ratingAge. As a
 * Parcelable data class, its equality and parceling cover every constructor field, including the
 * mutable fakeSeasons.
 */
package tv.evrodor.kartinatv.vod.ivi.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The description of an IVI video or compilation ([IviVodItemEntity.item]). Absent keys take the
 * defaults; posters and content stay null when absent. fakeSeasons is the only field that changes
 * after decoding. The Java file of the same name in pending/ is a copy of this class.
 */
@Serializable
@Parcelize
data class IviVodInfo(
    @JvmField val id: String = "",
    @JvmField val title: String? = null,
    @JvmField val year: Int = 0,
    @JvmField val years: List<Int> = emptyList(),
    @JvmField val kind: Int = 0,
    @SerialName("episode_count") @JvmField val totalContents: Int = 0,
    @JvmField val synopsis: String? = null,
    @JvmField val description: String? = null,
    @SerialName("short_description") @JvmField val shortDescription: String? = null,
    @SerialName("imdb_rating") @JvmField val ratingImdb: String? = null,
    @SerialName("kp_rating") @JvmField val ratingKp: String? = null,
    @SerialName("restrict") @JvmField val ratingAge: String? = null,
    @JvmField val genres: List<Long> = emptyList(),
    @JvmField val seasons: ArrayList<IviSeason> = ArrayList(),
    @JvmField val posters: List<IviPosterItem>? = null,
    @JvmField val localizations: List<IviLocalization> = emptyList(),
    @SerialName("additional_data") @JvmField val content: List<IviAdditionalData>? = null,
    @JvmField val genre: ArrayList<String> = ArrayList(),
    @JvmField var fakeSeasons: Boolean = false,
) : Parcelable {
    /** The first non-empty of synopsis, shortDescription and description, else "". */
    fun getDisplaySynopsis(): String =
        synopsis?.ifEmpty { null } ?: shortDescription?.ifEmpty { null } ?: description?.ifEmpty { null } ?: ""

    /**
     * The url of the first "poster-horizontal" poster; when there is none (or it has no url), the
     * url of the first poster. Null without posters.
     */
    fun getPosterUrl(): String? {
        // A missing posters list returns null at once; an empty list falls through to firstOrNull
        // and also gives null.
        val list = posters ?: return null
        // Returns early only when the horizontal poster has a non-null url. For example, posters
        // [(poster-vertical, a), (poster-horizontal, null)] skip the second poster and give a.
        list.firstOrNull { it.type == "poster-horizontal" }?.url?.let { return it }
        return list.firstOrNull()?.url
    }

    /** Only kind 2 is a series (compilation). */
    fun isSeries(): Boolean = kind == 2

    /**
     * id is empty when the key is absent, so this separates decoded items that carried an id from
     * those that did not.
     */
    fun hasId(): Boolean = id.isNotEmpty()
}
