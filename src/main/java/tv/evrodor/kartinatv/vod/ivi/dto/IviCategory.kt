package tv.evrodor.kartinatv.vod.ivi.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import tv.evrodor.kartinatv.R
import unnamed.AppUtils

@Parcelize
@Serializable
data class IviCategory(
    val id : Long = 0L,
    val title: String = "",
    val genres: List<IviGenre> = listOf(),
    val genre: IviGenre = IviGenre()
) : Parcelable {
    /**
     * Takes title before id, unlike the primary constructor; genres stay empty and genre default.
     */
    constructor(title: String, id: Long) : this(id, title, listOf(), IviGenre())

    companion object {
        /** The genres of the whole catalogue, as its categories' list last gave them (its entry of id 0). */
        @JvmStatic
        var allGenres: List<IviGenre> = listOf()

        /** The IVI catalogue's default category: all of it (id 0) with [allGenres], first in its category picker. */
        @JvmStatic
        fun defaultCategory(): IviCategory =
            IviCategory(AppUtils.getContext().getString(R.string.ivi_all_categories), 0L).copy(genres = allGenres)
    }

}
