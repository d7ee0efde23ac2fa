/*
 * A search result decoded from JSON with kotlinx.serialization and made Parcelable, so it can be
 * passed between Android components.
 */
package tv.evrodor.kartinatv.search.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.evrodor.kartinatv.home.db.Rating
import tv.evrodor.kartinatv.vod.mediateka.dto.Posters

/**
 * Every property has a default, so a JSON object missing any key still decodes, for example with
 * title empty, posters holding three nulls and the lists empty; the "age_limit" key is read into
 * age.
 */
@Serializable
@Parcelize
data class SearchEpgItem(
    val channel: SearchEpgChannel? = null,
    @SerialName("title_id") val titleId: String? = null,
    @SerialName("title") val title: String = "",
    @SerialName("description") val description: String? = null,
    val posters: Posters = Posters(null, null, null),
    val genres: ArrayList<String> = ArrayList(),
    val countries: List<String> = emptyList(),
    val rating: Rating? = null,
    @SerialName("year") val year: String? = null,
    @SerialName("age_limit") val age: String? = null,
    @SerialName("total") val total: Int? = null,
    @SerialName("top") val top: List<SearchTopItem> = emptyList(),
) : Parcelable
