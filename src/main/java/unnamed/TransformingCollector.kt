/*
 * Runs transform on each value before emitting downstream. Kind 0 unwraps a Guava Optional and
 * emits the unwrapped value; kind 1 emits transform's result; other kinds emit the original value
 * and use transform only for its effect.
 */
package unnamed

import com.google.common.base.Optional
import kotlinx.coroutines.flow.FlowCollector

class TransformingCollector(
    val downstream: FlowCollector<Any?>,
    val transform: suspend (Any?) -> Any?,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // An absent Optional returns without calling transform or emitting anything.
                val unwrapped = (value as Optional<*>).orNull() ?: return
                transform(unwrapped)
                downstream.emit(unwrapped)
            }
            1 -> {
                val transformed = transform(value)
                downstream.emit(transformed)
            }
            else -> {
                transform(value)
                downstream.emit(value)
            }
        }
    }
}
