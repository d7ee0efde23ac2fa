package tv.evrodor.kartinatv.home.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.evrodor.kartinatv.base.dto.Links
import tv.evrodor.kartinatv.home.db.BlockItem

/** Answer of a server `fetch` link (`api/json{path}`): a titled page of block items with its links. */
@Serializable
data class ApiJson(
    @JvmField val id: String = "",
    @JvmField val title: String? = null,
    @JvmField val type: String = "list",
    @JvmField val items: List<BlockItem> = emptyList(),
    @JvmField @SerialName("_links") val links: Links = Links(),
    @JvmField val order: Int = 0,
)
