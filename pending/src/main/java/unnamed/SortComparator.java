/*
 * Implements one Comparator whose ordering is chosen by the kind fixed at construction. compare
 * switches on that kind, casts both arguments to the type its case expects, and returns that
 * case's result. Kinds 0 to 18 each have a case, and any other value falls to the Timing ordering.
 * Several cases swap the arguments to sort in descending order, and kind 5 builds kinds 8 and 9
 * internally to rank whole lists of Candidate. No state changes after construction, so one
 * instance can be reused.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class SortComparator implements Comparator
{
    public final int kind;
    
    public SortComparator(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final int compare(final Object o, final Object o2) {
        final int kind = this.kind;
        // Loop index, used only by kind 11.
        int n = 0;
        switch (kind) {
            default: {
                // Orders Timing objects by ascending time; this is used for every kind without its
                // own case.
                return Long.compare(((Timing)o).time, ((Timing)o2).time);
            }
            case 18: {
                // Orders Holders by their item's position, ascending.
                return Integer.compare(((Holder)o).item.position, ((Holder)o2).item.position);
            }
            case 17: {
                final Entry entry = (Entry)o;
                final Entry entry2 = (Entry)o2;
                // The arguments are swapped in all three steps, so a larger primaryCount comes
                // first and ties then fall to name and label in reverse natural order.
                final int compare = Integer.compare(entry2.primaryCount, entry.primaryCount);
                if (compare != 0) {
                    return compare;
                }
                final int compareTo = entry2.name.compareTo(entry.name);
                if (compareTo != 0) {
                    return compareTo;
                }
                final int compareTo2 = entry2.label.compareTo(entry.label);
                if (compareTo2 != 0) {
                    return compareTo2;
                }
                return 0;
            }
            case 16: {
                final Entry entry3 = (Entry)o;
                final Entry entry4 = (Entry)o2;
                // Only the count is swapped here: a larger secondaryCount comes first, then name
                // and label are compared in ascending order.
                final int compare2 = Integer.compare(entry4.secondaryCount, entry3.secondaryCount);
                if (compare2 != 0) {
                    return compare2;
                }
                final int compareTo3 = entry3.name.compareTo(entry4.name);
                if (compareTo3 != 0) {
                    return compareTo3;
                }
                final int compareTo4 = entry3.label.compareTo(entry4.label);
                if (compareTo4 != 0) {
                    return compareTo4;
                }
                return 0;
            }
            case 15: {
                // Float.compare gives a total order, so NaN offsets sort after all others and -0.0
                // sorts before 0.0.
                return Float.compare(((Marker3)o).offset, ((Marker3)o2).offset);
            }
            case 14: {
                // Orders by ascending index, using the difference as the result.
                return ((Marker3)o).index - ((Marker3)o2).index;
            }
            case 13: {
                // Orders by the resolution that each quality name maps to.
                final VideoEntity videoEntity = (VideoEntity)o;
                final VideoEntity videoEntity2 = (VideoEntity)o2;
                final Pair[] array = new Pair[4];
                int n2 = 0;
                int n3 = 0;
                array[0] = new Pair("fullhd", 1920);
                array[1] = new Pair("HD", 1280);
                array[2] = new Pair("dvd", 720);
                array[3] = new Pair("tv", 576);
                // Keys are distinct, so each side matches at most one entry; an unlisted or
                // differently cased name such as "hd" keeps 0 and sorts below all four.
                for (final Map.Entry entry5 : (Set<Map.Entry>)MapsKt.toMap(array).entrySet()) {
                    String quality;
                    // A null quality falls back to fallbackQuality; if that is also null, getClass
                    // throws NullPointerException.
                    if ((quality = videoEntity.quality) == null) {
                        final String fallback = videoEntity.fallbackQuality;
                        fallback.getClass();
                        quality = fallback;
                    }
                    if (quality.equals(entry5.getKey())) {
                        n2 = ((Number)entry5.getValue()).intValue();
                    }
                    String quality2;
                    if ((quality2 = videoEntity2.quality) == null) {
                        final String fallback2 = videoEntity2.fallbackQuality;
                        fallback2.getClass();
                        quality2 = fallback2;
                    }
                    if (quality2.equals(entry5.getKey())) {
                        n3 = ((Number)entry5.getValue()).intValue();
                    }
                }
                // Example: "HD" against "tv" gives 1280 > 576, so 1 is returned.
                if (n2 > n3) {
                    return 1;
                }
                if (n2 < n3) {
                    return -1;
                }
                return 0;
            }
            case 12: {
                return ((Label)o).key.compareTo(((Label)o2).key);
            }
            case 11: {
                final byte[] array2 = (byte[])o;
                final byte[] array3 = (byte[])o2;
                // Length is checked first, so any shorter array precedes a longer one regardless
                // of its content.
                if (array2.length == array3.length) {
                    while (n < array2.length) {
                        final byte b = array2[n];
                        final byte b2 = array3[n];
                        if (b != b2) {
                            // Bytes compare as signed values: {1, 2} against {1, 5} returns -3,
                            // and a negative byte sorts before a positive one.
                            return b - b2;
                        }
                        ++n;
                    }
                    return 0;
                }
                return array2.length - array3.length;
            }
            case 10: {
                // Orders ChannelRows by ascending sortOrder.
                return Long.compare(((ChannelRow)o).sortOrder, ((ChannelRow)o2).sortOrder);
            }
            case 9: {
                final Candidate candidate = (Candidate)o;
                final Candidate candidate2 = (Candidate)o2;
                final boolean withinLimits = candidate.withinLimits;
                final int score = candidate.score;
                ValueOrder order;
                ValueOrder base;
                // Only the first argument's flags choose the direction: when it is both within
                // limits and within capabilities, level and score compare in natural order,
                // otherwise in reverse.
                if (withinLimits && candidate.withinCapabilities) {
                    order = SelectorOrders.valueOrder;
                    base = order;
                }
                else {
                    base = SelectorOrders.valueOrder;
                    order = base.reverse();
                }
                final boolean scoreFirst = candidate.config.scoreFirst;
                final CompareChain start = ChainStart.active;
                CompareChain chain;
                // With scoreFirst set, score is compared before anything else, using the opposite
                // of the natural order.
                if (scoreFirst) {
                    chain = start.compareWith(score, candidate2.score, base.reverse());
                }
                else {
                    chain = start;
                }
                chain = chain.compareFlags(candidate.preferred, candidate2.preferred).compareWith(candidate.level, candidate2.level, order);
                // matchScore joins the chain only when the first candidate is both supported and
                // eligible.
                if (candidate.supported && candidate.eligible) {
                    chain = chain.compareInts(candidate.matchScore, candidate2.matchScore);
                }
                return chain.compareFlags(candidate.selected, candidate2.selected).compareWith(score, candidate2.score, order).result();
            }
            case 8: {
                // Delegates to Candidate.comparePrimary; kind 5 also uses this kind to pick each
                // list's maximum.
                return Candidate.comparePrimary((Candidate)o, (Candidate)o2);
            }
            case 7: {
                // Only the first element of each list decides the order; an empty list throws
                // IndexOutOfBoundsException.
                return ((TrackCandidate)((List)o).get(0)).compareCandidates((TrackCandidate)((List)o2).get(0));
            }
            case 6: {
                // Compares each list's greatest Rank by its natural order; Collections.max throws
                // NoSuchElementException on an empty list.
                return ((Rank)Collections.max((List)o)).compareRank((Rank)Collections.max((List)o2));
            }
            case 5: {
                final List list = (List)o;
                final List list2 = (List)o2;
                // Each list of Candidate is ranked first by its best element under kind 8, then by
                // size (more elements ranks higher), then by its best element under kind 9,
                // compared with kind 9.
                final SortComparator sortComparator = new SortComparator(8);
                final SortComparator sortComparator2 = new SortComparator(9);
                return CompareChain.startWith(Candidate.comparePrimary((Candidate)Collections.max(list, sortComparator), (Candidate)Collections.max(list2, sortComparator))).compareInts(list.size(), list2.size()).compareWith((Candidate)Collections.max(list, sortComparator2), (Candidate)Collections.max(list2, sortComparator2), sortComparator2).result();
            }
            case 4: {
                // Orders by ascending sortWeight of each list's first Sample.
                return Integer.compare(((Sample)((List)o).get(0)).sortWeight, ((Sample)((List)o2).get(0)).sortWeight);
            }
            case 3: {
                // -1 sorts before every other value.
                final Integer n5 = (Integer)o;
                final Integer n6 = (Integer)o2;
                // Comparing with -1 unboxes the value, so a null Integer throws
                // NullPointerException. Example: (-1, 5) gives -1, and (3, 7) gives -4.
                if (n5 == -1) {
                    if (n6 == -1) {
                        return 0;
                    }
                    return -1;
                }
                if (n6 == -1) {
                    return 1;
                }
                return n5 - n6;
            }
            case 2: {
                // The arguments are swapped, so the larger span comes first.
                return Integer.compare(((Range)o2).span, ((Range)o).span);
            }
            case 1: {
                // The arguments are swapped, so the higher ranking comes first.
                return ((Format2)o2).ranking - ((Format2)o).ranking;
            }
            case 0: {
                // Values with more set bits come first: comparing 7 (three bits) with 8 (one bit)
                // gives 1 - 3 = -2, so 7 precedes 8.
                return Integer.bitCount((int)o2) - Integer.bitCount((int)o);
            }
        }
    }
}
