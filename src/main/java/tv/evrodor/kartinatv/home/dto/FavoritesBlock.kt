/*
 * Block items tagged with a service string, serializable and parcelable, with both fields
 * defaulting to empty.
 */
package tv.evrodor.kartinatv.home.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import tv.evrodor.kartinatv.home.db.BlockItem

@Serializable
@Parcelize
data class FavoritesBlock(
    val service: String = "",
    val items: List<BlockItem> = emptyList()
) : Parcelable
