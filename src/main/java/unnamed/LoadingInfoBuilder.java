/*
 * Holds the three values a LoadingInfo is built from; the constructor sets each one to its unset
 * value, so any field the caller leaves alone stays unset.
 */
package unnamed;

/**
 * Builder of LoadingInfo: callers set startMs, speed and endMs before building. Until then the
 * values stay unset, as in media3's LoadingInfo.Builder.
 */
public final class LoadingInfoBuilder {
    public long startMs;
    public float speed;
    public long endMs;

    // The int argument is the shrinker's constructor marker and carries no value.
    public LoadingInfoBuilder(int marker) {
        this.startMs = -9223372036854775807L;
        this.speed = -Float.MAX_VALUE;
        this.endMs = -9223372036854775807L;
    }
}
