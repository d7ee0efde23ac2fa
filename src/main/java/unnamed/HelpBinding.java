/*
 * Holds the four views of a layout that has a header, a container and one content view, plus the
 * kind that says which layout they came from; the constructor sets each field once.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the screens built from a root, the included header, a container and one content
 * view: the help screen (kind 18: FrameLayout root and container, ScrollView content) and the EPG
 * playlist search (kind 17: LinearLayout root and container, list content).
 */
public final class HelpBinding implements ViewBinding {
    public final View root;
    public final IncludedHeaderBinding header;
    public final View container;
    public final View content;
    public final int kind;

    /**
     * Stores the views as they are given; it looks nothing up and checks nothing, so null values
     * pass through.
     */
    public HelpBinding(View root, IncludedHeaderBinding header, View container, View content, int kind) {
        this.root = root;
        this.header = header;
        this.container = container;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
