/*
 * Exposes ErrorDetail's generated serializer as one static field for Java code. The class has no
 * instances.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/** The serializer of ErrorDetail, the error object that API responses carry. */
public final class ApiErrorSerializer {
    public static final KSerializer<ErrorDetail> INSTANCE = ErrorDetail.Companion.serializer();

    private ApiErrorSerializer() {
    }
}
