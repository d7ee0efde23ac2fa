/*
 * A function object that configures a JsonBuilder according to kind. Only kind 2 changes anything;
 * every other kind leaves the builder's defaults as they are.
 */
package unnamed

import kotlinx.serialization.json.JsonBuilder

/**
 * Configuration block handed to `Json(Json.Default, ...)`; [kind] picks the block.
 * Kind 2 (RemoteConfigLoader, the bundled texts file) skips keys the DTO does not declare.
 */
class BuilderActions(private val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        when (kind) {
            2 -> builder.ignoreUnknownKeys = true
        }
    }
}
