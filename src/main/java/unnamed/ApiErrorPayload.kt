/*
 * Holds the error and message that any response body may carry, for subclasses with generated
 * serializers. A subclass serializer decodes through the seen-bit constructor and encodes through
 * writeSelf. Together these keep this class's two fields at element indexes 0 and 1 of the
 * subclass descriptor.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * The part every API response body may carry: an error and a message. Response classes extend it,
 * so a successful status can still bring an error.
 */
@Serializable
open class ApiErrorPayload(
    @JvmField val error: ErrorDetail? = null,
    @JvmField val message: String? = null,
) {
    /** The error, under the name some clients read it by. */
    val detail: ErrorDetail? get() = error

    /** For subclasses decoded field by field: [seen] tells which of error (bit 1) and message (bit 2) were present. */
    constructor(seen: Int, error: ErrorDetail?, message: String?) :
        this(if (seen and 1 != 0) error else null, if (seen and 2 != 0) message else null)

    companion object {
        /** Writes the fields of this class (elements 0 and 1 of [descriptor]) for a subclass serializer. */
        @JvmStatic
        fun writeSelf(self: ApiErrorPayload, output: CompositeEncoder, descriptor: SerialDescriptor) {
            // Each field is written when it is non-null or when the format asks for defaults.
            // Otherwise a null field is left out, which matches the null default the constructor
            // gives it.
            if (output.shouldEncodeElementDefault(descriptor, 0) || self.error != null) {
                output.encodeNullableSerializableElement(descriptor, 0, ErrorDetail.serializer(), self.error)
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || self.message != null) {
                output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), self.message)
            }
        }
    }
}
