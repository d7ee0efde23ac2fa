/*
 * Extends BaseMediaItem with two final booleans. The constructor passes its first eleven arguments
 * unchanged to the superclass and stores the last two in flagC and flagD.
 */
package unnamed;

public final class ExtendedMediaItem extends BaseMediaItem {
    public final boolean flagC;
    public final boolean flagD;

    public ExtendedMediaItem(String url, MediaType type, long duration, int number, long startTime, hs0 drmData, String keyUrl, String keyIv, long offset, long length, boolean gap, boolean flagC, boolean flagD) {
        super(url, type, duration, number, startTime, drmData, keyUrl, keyIv, offset, length, gap);
        this.flagC = flagC;
        this.flagD = flagD;
    }
}
