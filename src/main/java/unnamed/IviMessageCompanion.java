/*
 * Gives Java callers IviMessage's serializer; serializer() always returns the shared
 * IviMessageSerializer.INSTANCE.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/** The companion of IviMessage (IviMessage.Companion): hands out its generated serializer. */
public final class IviMessageCompanion {
    public final KSerializer serializer() {
        return IviMessageSerializer.INSTANCE;
    }
}
