/*
 * Supplies a span count read from the delegate at each call: kind 0 gives spanCount, and any other
 * kind gives wideSpanCount.
 */
package unnamed;

public final class PairCountSource implements SpanCountProvider {
    public final int kind;
    public final MyListPageDelegate counts;

    public PairCountSource(MyListPageDelegate myListPageDelegate, int i) {
        this.kind = i;
        this.counts = myListPageDelegate;
    }

    @Override
    public final int getSpanCount() {
        switch (this.kind) {
            case 0:
                return this.counts.spanCount;
            default:
                return this.counts.wideSpanCount;
        }
    }
}
