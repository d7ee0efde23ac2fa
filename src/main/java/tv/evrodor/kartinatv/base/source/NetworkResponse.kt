/*
 * Wraps a decoded payload of type T read from the JSON "data" key.
 */
package tv.evrodor.kartinatv.base.source

import dev.drewhamilton.poko.Poko
import kotlinx.serialization.Serializable

@Serializable
@Poko
class NetworkResponse<T>(val data: T)
