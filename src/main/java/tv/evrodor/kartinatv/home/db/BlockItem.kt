/*
 * Models one item of a home-screen content block, decoded from JSON with kotlinx serialization and
 * passed between Android components as a Parcelable. The derived image URL is worked out from the
 * stored fields each time it is read.
 */
package tv.evrodor.kartinatv.home.db

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.evrodor.kartinatv.base.dto.Links
import tv.evrodor.kartinatv.tv.dto.EpgLiveItem

/**
 * Every field has a default, so JSON missing a key still decodes. imageUrl has no backing field,
 * so it is neither serialized nor parcelled.
 */
@Serializable
@Parcelize
data class BlockItem(
    val id: String = "",
    val title: String = "",
    val description: String? = null,
    val genres: List<String> = listOf(),
    val duration: Long? = null,
    val year: String? = null,
    @SerialName("_links")
    val links: Links = Links(),
    @SerialName("backgrounds")
    val background: Background? = null,
    val type: String = "",
    @SerialName("source")
    val origin: String = "",
    val logo: String? = null,
    val rating: Rating? = null,
    val epg: EpgLiveItem = EpgLiveItem(),
    val position: Long = 0,
) : Parcelable {
    // First non-empty of: horizontal background, EPG image, vertical background.
    val imageUrl: String
        get() = background?.horizontal?.takeIf(String::isNotEmpty)
            ?: epg.background?.takeIf(String::isNotEmpty)
            ?: background?.vertical?.takeIf(String::isNotEmpty)
            ?: ""
}
