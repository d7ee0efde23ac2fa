/*
 * Returns the shared serializer instance for continue events.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ContinueEventCompanion {

    public final KSerializer serializer() {
        return ContinueEventSerializer.INSTANCE;
    }
}
