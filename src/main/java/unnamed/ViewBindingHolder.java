/*
 * Epoxy holder base that stores the item view it was bound to. bind(id) creates a BoundView for
 * one view id, which is then looked up in that stored view.
 */
package unnamed;

import android.view.View;

/** Epoxy holder that keeps its item view, so its {@link BoundView} fields can find their views in it. */
public abstract class ViewBindingHolder extends ModelHolder {
    /** The item view, set when Epoxy binds the holder. */
    public View view;

    @Override
    protected void bindView(View itemView) {
        this.view = itemView;
    }

    /** A field that finds the view with {@code id} in the item view. */
    public static BoundView bind(int id) {
        return new BoundView(id);
    }
}
