/*
 * Holds one video-on-demand item decoded from JSON with kotlinx.serialization. Snake_case keys are
 * mapped to camelCase properties. The class is also Parcelable through Parcelize, so an item can
 * be put into Android bundles and intents.
 */
package tv.evrodor.kartinatv.vod.start.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON missing a key still decodes. Missing keys give empty
 * strings, nulls, an empty genre list, or zero for year, position, duration and both ratings.
 */
@Serializable
@Parcelize
data class StartVodItem(
    @SerialName("_id")
    val _id: String = "",
    val uid: String = "",

    val title: String = "",
    @SerialName("season_num")
    val season: Int? = null,
    val num: Int? = null,

    @SerialName("season_title")
    val seasonTitle: String? = null,
    @SerialName("series_title")
    val seriesTitle: String? = null,
    val description: String? = "",
    val genres: List<StartGenre> = listOf(),

    @SerialName("url")
    val detailsUrl: String = "",
    val year: Int? = 0,
    val position: Long? = 0,
    val duration: Long? = 0,

    @SerialName("rating_age")
    val ratingAge: String? = null,
    @SerialName("rating_imdb")
    val ratingImdb: Float? = 0F,
    @SerialName("rating_kp")
    val ratingKp: Float? = 0F,

    val vertical: StartImage? = null,
    val horizontal: StartImage? = null,
    val background: StartImage? = null,
) : Parcelable {

    /**
     * Requires all nineteen values, with genres as an ArrayList, and passes them on by position.
     * Its parameter order must stay aligned with the primary constructor.
     */
    constructor(
        _id: String,
        uid: String,

        title: String,
        season: Int?,
        num: Int?,

        seasonTitle: String?,
        seriesTitle: String?,
        description: String?,
        genres: ArrayList<StartGenre>,

        detailsUrl: String,
        year: Int?,
        position: Long?,
        duration: Long?,

        ratingAge: String?,
        ratingImdb: Float?,
        ratingKp: Float?,
        vertical: StartImage?,
        horizontal: StartImage?,
        background: StartImage?
    ) : this(
        _id, uid,
        title, season, num,
        seasonTitle, seriesTitle, description, genres as List<StartGenre>,
        detailsUrl, year, position, duration,
        ratingAge, ratingImdb, ratingKp,
        vertical, horizontal, background,
    )
}
