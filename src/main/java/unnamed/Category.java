/*
 * Two fixed instances stand for the download failure reasons, each carrying its numeric code.
 */
package unnamed;

/** Why a download failed, as media3's Download.failureReason: NONE (0) or UNKNOWN (1). */
public final class Category {
    /** Download.FAILURE_REASON_NONE: the download has not failed. */
    public static final Category NONE = new Category(0);
    /** Download.FAILURE_REASON_UNKNOWN: the download failed for a reason media3 does not name. */
    public static final Category UNKNOWN = new Category(1);

    public final int reason;

    /**
     * The constructor is private, so NONE and UNKNOWN are the only instances.
     */
    private Category(int reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return this.reason == 0 ? "NONE" : "UNKNOWN";
    }
}
