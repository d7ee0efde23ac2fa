/*
 * Parcelable, serializable list of StartVodItem entries with an alias and title, each falling back
 * to empty when its key is absent.
 */
package tv.evrodor.kartinatv.vod.start.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class StartVod(
    val items: List<StartVodItem> = emptyList(),
    val alias: String = "",
    val title: String = ""
) : Parcelable
