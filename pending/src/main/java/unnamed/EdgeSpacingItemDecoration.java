/*
 * Gives each RecyclerView item half of spacing on every side that faces a neighbour and nothing on
 * outer edges, so adjacent items end up a full spacing apart. getItemOffsets first classifies the
 * child. For a linear list that means first or last item; for a GridLayoutManager it also means
 * first or last row and column. The method stores these results in fields that every call
 * overwrites. It then maps them to the four sides and swaps sides for reverse layout or
 * right-to-left direction.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class EdgeSpacingItemDecoration extends ItemDecoration {
    public int spacing;
    /**
     * Scratch flags that each getItemOffsets call rewrites, so they describe only the most
     * recently measured child.
     */
    public boolean canScrollHorizontally;
    public boolean canScrollVertically;
    public boolean isFirstItem;
    public boolean isLastItem;
    public boolean isGrid;
    public boolean isFirstColumn;
    public boolean isLastColumn;
    public boolean isFirstRow;
    public boolean isLastRow;

    @Override
    public final void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
        // The rect is cleared first, so a child with no adapter position returns with all offsets
        // 0.
        outRect.setEmpty();
        ViewHolder holder = RecyclerView.getChildViewHolderInt(child);
        RecyclerView owner;
        int childAdapterPosition;
        if (holder != null && (owner = holder.mOwnerRecyclerView) != null) {
            childAdapterPosition = owner.I(holder);
        } else {
            // A view with no holder or no owning RecyclerView is treated like an unbound position
            // and gets no spacing.
            childAdapterPosition = -1;
        }
        if (childAdapterPosition == -1) {
            return;
        }
        LayoutManager layoutManager = parent.getLayoutManager();
        // The adapter is cast to ItemAdapter, so any other adapter type throws ClassCastException
        // here.
        int itemCount = ((ItemAdapter) parent.getAdapter()).itemCount;
        this.isFirstItem = childAdapterPosition == 0;
        int lastPosition = itemCount - 1;
        this.isLastItem = childAdapterPosition == lastPosition;
        this.canScrollHorizontally = layoutManager.d();
        this.canScrollVertically = layoutManager.e();
        boolean grid = layoutManager instanceof GridLayoutManager;
        this.isGrid = grid;
        if (grid) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            SpanSizeLookup spanSizeLookup = gridLayoutManager.K;
            int spanSize = spanSizeLookup.getSpanSize(childAdapterPosition);
            int spanCount = gridLayoutManager.F;
            int spanIndex = spanSizeLookup.b(childAdapterPosition, spanCount);
            this.isFirstColumn = spanIndex == 0;
            // The item ends in the last column when its spans end exactly at spanCount. For
            // example, spanCount 3, span index 1 and span size 2 give 3.
            this.isLastColumn = spanIndex + spanSize == spanCount;
            // first row: the spans of all items up to this one fit into one row
            boolean firstRow = true;
            int spans = 0;
            // With spanCount 3 and every size 1, position 2 sums to 3 and stays in the first row,
            // while position 3 reaches 4 > 3 and does not.
            for (int position = 0; position <= childAdapterPosition; position++) {
                spans += spanSizeLookup.getSpanSize(position);
                if (spans > spanCount) {
                    firstRow = false;
                    break;
                }
            }
            this.isFirstRow = firstRow;
            // last row: the spans from this item to the end fit into one row
            boolean lastRow = false;
            // Items in the first row skip this test and keep isLastRow false. For example, with
            // six size-1 items and spanCount 3, position 3 sums 5, 4 and 3 to exactly 3, so it
            // counts as last row.
            if (!firstRow) {
                lastRow = true;
                int tailSpans = 0;
                for (; lastPosition >= childAdapterPosition; lastPosition--) {
                    tailSpans += spanSizeLookup.getSpanSize(lastPosition);
                    if (tailSpans > spanCount) {
                        lastRow = false;
                        break;
                    }
                }
            }
            this.isLastRow = lastRow;
        }
        boolean horizontal = this.canScrollHorizontally;
        boolean vertical = this.canScrollVertically;
        // On a grid the axes follow the scroll direction: rows advance horizontally when the grid
        // scrolls horizontally, and columns when it scrolls vertically. Each flag marks a side
        // that has a neighbour in non-reversed order.
        boolean isLeftEdge = this.isGrid ? horizontal && !this.isFirstRow || vertical && !this.isFirstColumn : horizontal && !this.isFirstItem;
        boolean isRightEdge = this.isGrid ? horizontal && !this.isLastRow || vertical && !this.isLastColumn : horizontal && !this.isLastItem;
        boolean isTopEdge = this.isGrid ? horizontal && !this.isFirstColumn || vertical && !this.isFirstRow : vertical && !this.isFirstItem;
        boolean isBottomEdge = this.isGrid ? horizontal && !this.isLastColumn || vertical && !this.isLastRow : vertical && !this.isLastItem;
        boolean reverseLayout = layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).t;
        boolean isRtl = layoutManager.mRecyclerView.getLayoutDirection() == 1;
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL. For horizontal scrolling it inverts the
        // flag, so RTL combined with a reversed layout ends up unreversed.
        if (horizontal && isRtl) {
            reverseLayout = !reverseLayout;
        }
        // Traced result: without reversal, only the left/right pair swaps, so the left side gets
        // the not-first test. Reversed vertical layouts swap both pairs, which puts the gap on top
        // for every item except the last. Reversed horizontal layouts swap nothing, so the
        // not-first gap lands on the right.
        if (reverseLayout) {
            if (!this.canScrollHorizontally) {
                boolean temp = isTopEdge;
                isTopEdge = isBottomEdge;
                isBottomEdge = temp;
                temp = isRightEdge;
                isRightEdge = isLeftEdge;
                isLeftEdge = temp;
            }
        } else {
            boolean temp = isRightEdge;
            isRightEdge = isLeftEdge;
            isLeftEdge = temp;
        }
        // Integer division drops an odd pixel. For example, spacing 9 gives 4 per side and 8
        // between neighbours.
        int halfSpacing = this.spacing / 2;
        outRect.right = isLeftEdge ? halfSpacing : 0;
        outRect.left = isRightEdge ? halfSpacing : 0;
        outRect.top = isTopEdge ? halfSpacing : 0;
        outRect.bottom = isBottomEdge ? halfSpacing : 0;
    }
}
