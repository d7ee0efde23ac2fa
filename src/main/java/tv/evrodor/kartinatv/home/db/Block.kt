/*
 * Describes a titled block of items with links, decoded by kotlinx.serialization using defaults
 * for absent fields; blocks compare by their order value.
 */
package tv.evrodor.kartinatv.home.db

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import tv.evrodor.kartinatv.base.dto.Links

@Serializable
data class Block(
    val id: String = "",
    val title: String? = "",
    val type: String = "list",
    val items: List<BlockItem> = listOf(),
    @SerialName("_links") val links: Links = Links(),
    val order: Int = 0
): Comparable<Block> {

    override fun compareTo(other: Block): Int {
        // A lower order gives a negative result, e.g. 2 - 5 = -3, so sorting puts that block
        // first.
        return order - other.order
    }
}
