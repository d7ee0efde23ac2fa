/*
 * Answers every span-size query with the fixed spanCount, ignoring position, item count and total
 * span count. kind is stored but not read by getSpanSize.
 */
package unnamed;

import com.airbnb.epoxy.EpoxyModel;

/** Span size of a grid model that fills a whole row of {@code spanCount} columns. */
public final class Logger3 implements EpoxyModel.SpanSizeOverrideCallback {
    public final int spanCount;
    /** Which list the callback was made for. */
    public final int kind;

    public Logger3(int spanCount, int kind) {
        this.spanCount = spanCount;
        this.kind = kind;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return spanCount;
    }
}
