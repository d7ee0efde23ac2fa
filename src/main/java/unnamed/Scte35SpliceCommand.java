/*
 * Abstract base for SCTE-35 splice commands carried as media metadata entries. Its text form names
 * the concrete subclass.
 */
package unnamed;

import androidx.media3.common.Metadata;

public abstract class Scte35SpliceCommand implements Metadata.Entry {
    @Override
    public String toString() {
        // getClass resolves to the runtime subclass, so each command type prints its own simple
        // name.
        return "SCTE-35 splice command: type=".concat(getClass().getSimpleName());
    }
}
