/*
 * Declares SEASON before TRAILER, so their ordinals are 0 and 1.
 */
package unnamed;

/** What a playback request or a series screen shows: a whole season or a trailer. */
public enum ContentType {
    SEASON,
    TRAILER
}
