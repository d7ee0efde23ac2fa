/*
 * An immutable holder: both counts are fixed at construction and exposed as public final fields.
 */
package unnamed;

/** The account's invite places: how many it may send (limit) and how many are used. */
public final class InviteCounter {
    public final long limit;
    public final long used;

    public InviteCounter(long limit, long used) {
        this.limit = limit;
        this.used = used;
    }
}
