/*
 * An immutable record of a name, a label and two counts, all set once in the constructor; the two
 * counts are the values that orderings compare.
 */
package unnamed;

/** A named, labelled entry with two counts, ordered by SortComparator by either count. */
public final class Entry {
    public final int primaryCount;
    public final int secondaryCount;
    public final String name;
    public final String label;

    public Entry(String name, String label, int primaryCount, int secondaryCount) {
        this.name = name;
        this.label = label;
        this.primaryCount = primaryCount;
        this.secondaryCount = secondaryCount;
    }
}
