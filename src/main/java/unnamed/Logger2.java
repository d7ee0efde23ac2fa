/*
 * Callback receiving a tag, status, error, payload bytes and headers.
 */
package unnamed;

import java.util.Map;

public interface Logger2 {
    public void log(String tag, int status, Throwable error, byte[] payload, Map headers);
}
