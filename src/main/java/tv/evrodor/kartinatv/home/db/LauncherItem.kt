/*
 * Serializable launcher entry whose constructor defaults make every property optional when
 * decoding, so keys missing from the input take those defaults; the "_links" and "backgrounds"
 * keys are read into links and background.
 */
package tv.evrodor.kartinatv.home.db

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.evrodor.kartinatv.base.dto.Links

@Serializable
data class LauncherItem(
    @SerialName("id")
    val id: String = "",
    val title: String = "",
    val description: String? = null,
    val year: String? = null,
    @SerialName("_links")
    val links: Links = Links(),
    @SerialName("backgrounds")
    val background: Background? = null,
    val source: String = "",
    val genre: String? = null,
    val visible: Boolean = true,
    val index: Int = 0,
) {
    // Declared outside the constructor, so it is serialized but left out of equals/hashCode/toString.
    val genres: List<String>? = null
}
