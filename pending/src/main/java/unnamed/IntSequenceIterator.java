/*
 * Iterates an IntSequence by position: nextInt returns the value at the public cursor and advances
 * it, and hasNext rechecks the sequence size on each call.
 */
package unnamed;

public final class IntSequenceIterator extends IntIterator {

    public final IntSequence sequence;
    public int index;

    public IntSequenceIterator(IntSequence sequence) {
        super();
        this.sequence = sequence;
    }

    @Override
    public final boolean hasNext() {
        return index < sequence.size();
    }

    @Override
    public final int nextInt() {
        IntSequence intSequence = sequence;
        int i = index;
        index = i + 1;
        return intSequence.get(i);
    }

}
