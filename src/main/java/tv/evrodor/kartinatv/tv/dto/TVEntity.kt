/*
 * Decodes a JSON object holding a groups list, which is empty when the key is absent.
 */
package tv.evrodor.kartinatv.tv.dto

import kotlinx.serialization.Serializable

@Serializable
data class TVEntity (
  val groups: List<TVGroup> = emptyList(),
) { }
