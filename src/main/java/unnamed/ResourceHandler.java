/*
 * Declares a close that may throw IOException and a flushPending call.
 */
package unnamed;

import java.io.IOException;

public interface ResourceHandler {
    void close() throws IOException;

    void flushPending();
}
