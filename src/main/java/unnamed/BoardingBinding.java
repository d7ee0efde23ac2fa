/*
 * A plain holder of the boarding screen's views, filled in one constructor call, with getRoot
 * returning the first argument. It also implements RootViewProvider, so BoardingDelegate can cast
 * its generally typed binding field through that interface before narrowing it to this class.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import tv.evrodor.kartinatv.base.view.DimensionRecyclerView;

/**
 * View binding of the boarding screen, built by BoardingDelegate from the views it finds: the
 * button, the list of pages and the title; the root is the ConstraintLayout itself.
 */
public final class BoardingBinding implements ViewBinding, RootViewProvider {
    public final ConstraintLayout rootView;
    public final MaterialButton button;
    public final DimensionRecyclerView pages;
    /**
     * BoardingDelegate passes the same ConstraintLayout as both rootView and root, so either one
     * reaches the screen root.
     */
    public final ConstraintLayout root;
    public final AppCompatTextView title;

    public BoardingBinding(ConstraintLayout rootView, MaterialButton button, DimensionRecyclerView pages, ConstraintLayout root, AppCompatTextView title) {
        this.rootView = rootView;
        this.button = button;
        this.pages = pages;
        this.root = root;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
