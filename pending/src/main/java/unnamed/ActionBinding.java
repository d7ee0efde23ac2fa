/*
 * Holds a z8 target, an index and start and end times; b casts its argument to a9 and passes it
 * all four values through I.
 */
package unnamed;

public final class ActionBinding implements x42 {
    public final z8 target;
    public final int index;
    public final long startTime;
    public final long endTime;

    public ActionBinding(z8 target, int index, long startTime, long endTime) {
        this.target = target;
        this.index = index;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void b(Object obj) {
        long endTime = this.endTime;
        ((a9) obj).I(this.target, this.index, this.startTime, endTime);
    }
}
