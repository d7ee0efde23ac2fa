/*
 * Iterator with two modes chosen by the constructor, and both are read-only, so remove always
 * throws. Mode 0 drops the first remaining elements of the ys0's iterable and yields the rest.
 * Mode 1 wraps each element in an op1 together with its index.
 */
package unnamed;

import java.util.Iterator;

public final class SkipOrIndexIterator implements Iterator, lz1 {
    public final Iterator source;
    public final int mode;
    public int remaining;

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                // The skip is lazy and happens once in total, because remaining ends at zero. For
                // example, remaining 2 over [a, b, c] skips a and b, and next returns c. A source
                // shorter than the count ends up empty.
                while (remaining > 0 && source.hasNext()) {
                    source.next();
                    this.remaining--;
                }
                return source.hasNext();
            default:
                return source.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                while (remaining > 0 && source.hasNext()) {
                    source.next();
                    this.remaining--;
                }
                return source.next();
            default:
                // In mode 1, remaining holds the next index: it starts at 0 and is raised before
                // the element is read.
                int i = remaining;
                this.remaining = i + 1;
                // A negative index means the int counter wrapped after Integer.MAX_VALUE elements.
                if (i < 0) {
                    q30.E();
                    throw null;
                }

                Object t = source.next();
                return new op1(i, t);
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public SkipOrIndexIterator(ys0 sequence) {
        int i = sequence.b;
        mode = 0;

        this.source = sequence.a.iterator();
        this.remaining = i;
    }

    public SkipOrIndexIterator(Iterator iterator) {
        mode = 1;

        this.source = iterator;
    }
}
