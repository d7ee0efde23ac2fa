package tv.evrodor.kartinatv.vod.ivi.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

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

}
