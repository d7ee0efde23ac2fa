/*
 * Pairs a ConfigSource with a LockMap created for it at construction.
 */
package unnamed;

public final class SourceWithBuffer {
    public final ConfigSource source;

    public final LockMap buffer;

    public SourceWithBuffer(ConfigSource configSource) {
        source = configSource;
        buffer = new LockMap(10);
    }
}
