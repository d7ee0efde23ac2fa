/*
 * Models a video item from a JSON feed, parsed with kotlinx.serialization and passed between
 * Android components as a Parcelable. The image helpers choose URLs through chains of fallbacks.
 * toBlockItem uses those helpers to build the background of a BlockItem, and turns the item's kind
 * into a fetch link. writeToParcel writes the fields in a fixed order, so whatever reads the
 * parcel must consume values in exactly that order.
 */
package tv.evrodor.kartinatv.vod.ivi.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import parcel.ParcelCreator
import tv.evrodor.kartinatv.base.dto.Link
import tv.evrodor.kartinatv.base.dto.Links
import tv.evrodor.kartinatv.home.db.Background
import tv.evrodor.kartinatv.home.db.BlockItem
import tv.evrodor.kartinatv.home.db.Rating

/**
 * Every constructor parameter has a default, so missing JSON keys still deserialize; title is the
 * only mutable property.
 */
@Serializable
data class IviVodItem(

    @SerialName("id") val id: String = "",
    @SerialName("title") var title: String? = "",
    @SerialName("year") val year: Int = 0,
    @SerialName("years") val years: List<Int> = emptyList(),
    @SerialName("kind") val kind: Int = 0,
    @SerialName("episode_count") val totalContents: Int = 0,
    @SerialName("synopsis") val description: String? = "",

    @SerialName("imdb_rating") val ratingImdb: String? = "0.0",
    @SerialName("kp_rating") val ratingKp: String? = "0.0",
    @SerialName("restrict") val ratingAge: String? = "",
    @SerialName("genres") val genres: List<Long> = emptyList(),

    @SerialName("seasons") val seasons: ArrayList<IviSeason> = ArrayList(),
    @SerialName("background") val background: IviImage? = null,
    @SerialName("posters") val posters: List<IviPosterItem>? = null,
    @SerialName("thumbs") val thumbnail: List<IviPosterItem>? = null,

    @SerialName("localizations") val localizations: List<IviLocalization> = emptyList(),

    @SerialName("additional_data") val content: List<IviAdditionalData>? = null,

    @SerialName("genre") val genre: ArrayList<String> = ArrayList(),
    @SerialName("promo_images") val promoImages: ArrayList<IviPromoImage>? = null,

    @SerialName("compilation") val compilation: IviCompilation? = null,

    @SerialName("season") val season: Int? = null,
    @SerialName("episode") val episode: Int? = null,
    @SerialName("watch_time") val watchTime: Long? = null,

    @SerialName("fakeSeasons") val fakeSeasons: Boolean = false,

) : Parcelable {

    // Returns the first poster typed "poster-horizontal", otherwise the first poster of any type,
    // and null when posters is null or empty.
    fun getHorizontalPosterUrl(): String? {
        return posters?.let { images ->
            images.firstOrNull {
                it.type == "poster-horizontal"
            }?.url ?: images.firstOrNull()?.url
        }
    }

    fun getPromoImageUrl(): String? {
        promoImages?.let { images ->
            if (images.isNotEmpty()) {
                // An image exactly 1280 wide wins outright, before any other rule is tried.
                images.firstOrNull { it.width == 1280 }?.url?.let { return it }
                // Among images wider than 900, this picks the smallest width-to-height ratio,
                // keeping the earliest on ties; for 1000x500 (ratio 2) and 1200x1200 (ratio 1) it
                // picks the 1200x1200 image.
                val largeImage = images.filter { it.width > 900 }
                    .minByOrNull { it.width / it.height }
                if (largeImage != null) {
                    return largeImage.url
                }
                // Reached only when no image is wider than 900.
                return images.firstOrNull()?.url
            }
        }

        // Reached when promoImages is null or empty: the first thumbnail is tried, then the
        // horizontal poster.
        return thumbnail?.firstOrNull()?.url
            ?: getHorizontalPosterUrl()
    }

    // Same fallback as getHorizontalPosterUrl, but matches "poster-vertical".
    fun getVerticalPosterUrl(): String? {
        return posters?.let { images ->
            images.firstOrNull {
                it.type == "poster-vertical"
            }?.url ?: images.firstOrNull()?.url
        }
    }

    fun toBlockItem(name: String? = null): BlockItem {
        // Only kind 2 selects the compilation endpoint; for example, id "123" with kind 2 gives
        // the fetch link "compilationinfo/v7?id=123".
        val infoType = if (kind == 2) {
            "compilationinfo"
        } else {
            "videoinfo"
        }

        // The title comes from the name argument, not from this item's title, and is empty when no
        // name is passed. Duration is -1 without localizations, a year of 0 becomes "0", and
        // ratings that fail to parse become null.
        return BlockItem(
            id = id,
            title = name ?: "",
            description = description ?: "",
            genres = genre,
            duration = localizations.firstOrNull()?.duration ?: -1L,
            year = year.toString(),
            links = Links(
                fetch = Link("$infoType/v7?id=$id")
            ),
            background = Background(getPromoImageUrl(), getVerticalPosterUrl()),
            origin = "iviru",
            rating = Rating(
                ratingKp = ratingKp?.toFloatOrNull(),
                ratingImdb = ratingImdb?.toFloatOrNull()
            )
        )
    }

    // Returns 0 because nothing written here is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Each list is preceded by its size, and each nullable value by a flag, 1 for present and 0
    // for null, so the reader knows how many values follow.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeInt(year)
        dest.writeInt(years.size)
        for (item in years) {
            dest.writeInt(item)
        }
        dest.writeInt(kind)
        dest.writeInt(totalContents)
        dest.writeString(description)
        dest.writeString(ratingImdb)
        dest.writeString(ratingKp)
        dest.writeString(ratingAge)
        dest.writeInt(genres.size)
        for (item in genres) {
            dest.writeLong(item)
        }
        // seasons is non-null, so it gets only a count and no presence flag; each season writes
        // itself into the same parcel.
        dest.writeInt(seasons.count())
        for (item in seasons) {
            item.writeToParcel(dest, flags)
        }
        if (background == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            background.writeToParcel(dest, flags)
        }
        if (posters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(posters.count())
            for (item in posters) {
                item.writeToParcel(dest, flags)
            }
        }
        if (thumbnail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(thumbnail.count())
            for (item in thumbnail) {
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(localizations.size)
        for (item in localizations) {
            item.writeToParcel(dest, flags)
        }
        if (content == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(content.count())
            for (item in content) {
                item.writeToParcel(dest, flags)
            }
        }
        // genre holds strings and writeStringList stores its own length, unlike genres above,
        // which holds Long values written one by one.
        dest.writeStringList(genre)
        if (promoImages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(promoImages.count())
            for (item in promoImages) {
                item.writeToParcel(dest, flags)
            }
        }
        if (compilation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            compilation.writeToParcel(dest, flags)
        }
        if (season == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(season)
        }
        if (episode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(episode)
        }
        if (watchTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(watchTime)
        }
        // The Boolean is stored as an Int, 1 or 0.
        dest.writeInt(if (fakeSeasons) 1 else 0)
    }

    // Android looks up a static CREATOR field to rebuild Parcelables, and @JvmField exposes it as
    // that field instead of a getter.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IviVodItem> = ParcelCreator(25)
    }

}
