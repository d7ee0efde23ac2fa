/*
 * Splits spacing pixels between neighbouring cells by column index, so each column gives up the
 * same total width. It assumes every item takes one span, and it derives the column from the
 * adapter position alone.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the cells of a grid list: {@code spacing} pixels between neighbouring columns
 * and rows, shared evenly so every column keeps the same width; none at the outer edges.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;

    public GridSpacingDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // E.g. spanCount 3 and spacing 30: column 0 gets left 0 and right 20, column 1 left 10 and
        // right 10, column 2 left 20 and right 0; each column loses 20, and each gap adds up to
        // 30.
        int column = position % spanCount;
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Only rows after the first get top spacing, so the first row sits flush with the top
        // edge.
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
