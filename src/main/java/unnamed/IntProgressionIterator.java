package unnamed;

import kotlin.collections.IntIterator;

/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
public final class IntProgressionIterator extends IntIterator {
    public final int step;
    public final int end;

    public boolean hasMore;
    public int next;

    /**
     * Creates an IntProgressionIterator for the range `first`..`last` with the step `step`.
     *
     * @param first first value of the iterated range.
     * @param last last value of the iterated range (inclusive).
     * @param step the number by which the value is incremented on each step.
     */
    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;

        if (this.step > 0) {
            this.hasMore = first <= last;
        } else {
            this.hasMore = first >= last;
        }
        this.next = this.hasMore ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public int nextInt() {
        final int value = this.next;
        if (value == this.end) {
            if (!this.hasMore) {
                Errors.throwNoSuchElement();
                return 0;
            }
            this.hasMore = false;
        } else {
            this.next = value + this.step;
        }
        return value;
    }
}
