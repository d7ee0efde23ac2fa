/*
 * Serializable list of block items that decodes as empty when absent.
 */
package tv.evrodor.kartinatv.home.dto

import kotlinx.serialization.Serializable
import tv.evrodor.kartinatv.home.db.BlockItem

@Serializable
data class BlockEntity(
    val items: List<BlockItem> = emptyList()
)
