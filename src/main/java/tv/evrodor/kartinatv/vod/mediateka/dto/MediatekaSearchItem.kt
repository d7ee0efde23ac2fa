/*
 * Holds one search result that kotlinx.serialization decodes from JSON and that Android can pass
 * between components as a Parcelable.
 */
package tv.evrodor.kartinatv.vod.mediateka.dto

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import tv.evrodor.kartinatv.base.dto.Links
import tv.evrodor.kartinatv.home.db.Rating
import tv.evrodor.kartinatv.search.dto.SearchEpgChannel

/**
 * Every property has a default, so absent JSON keys decode to empty or null values; the keys
 * source, age_limit and _links fill origin, ratingAge and links.
 */
@Parcelize
@Serializable
data class MediatekaSearchItem(
    val id: String = "",
    @SerialName("source") val origin: String = "",
    val channel: SearchEpgChannel? = null,
    val title: String = "",
    val description: String? = null,
    val posters: Posters = Posters(null, null, null),
    val genres: ArrayList<String> = ArrayList(),
    val duration: String? = null,
    val rating: Rating? = null,
    val year: String? = null,
    @SerialName("age_limit") val ratingAge: Int? = null,
    @SerialName("_links") val links: Links = Links()
) : Parcelable
