/*
 * A click callback for rows of a RecyclerView. It turns the clicked row into its adapter position,
 * passes the element of list at that position to handler, and returns what handler returns.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/**
 * The click of a profile row (kind 11): the profile of list at the clicked row's position goes to
 * handler.
 */
public final class ProfileClickAction implements Function1<View, Object> {
    public final Function1<Object, Object> handler;
    public final int kind;
    public final Iterable list;

    public ProfileClickAction(Function1<Object, Object> handler, int kind, Iterable list) {
        this.handler = handler;
        this.kind = kind;
        this.list = list;
    }

    @Override
    public Object invoke(View row) {
        // The kind is checked on every click, before the row is read.
        if (kind != 11) {
            throw new IllegalStateException("ProfileClickAction kind " + kind + ": its action is unknown");
        }
        // The row's parent must be the RecyclerView. A row with no adapter position yields -1, and
        // elementAt then throws IndexOutOfBoundsException. Example: the third row gives position 2
        // and so the third element.
        int position = ((RecyclerView) row.getParent()).getChildAdapterPosition(row);
        return handler.invoke(kotlin.collections.CollectionsKt.elementAt(list, position));
    }
}
