/*
 * Holds the help menu's views, which are found elsewhere and handed in; the constructor sets each
 * field once, and getRoot returns the root it was given.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the help menu (HelpMenuFragment): the FrameLayout root (also the container that
 * may get the bottom inset), the included header, the content column, its five rows and the
 * version line.
 */
public final class HelpMenuBinding implements ViewBinding {
    public final View root;
    public final IncludedHeaderBinding header;
    public final View content;
    public final View container;
    /**
     * The rows are positional: firstItem is the column's top row, and so on down to fifthItem.
     */
    public final View firstItem;
    public final View secondItem;
    public final View thirdItem;
    public final View fourthItem;
    public final View fifthItem;
    public final View versionText;

    /**
     * Arguments go to fields in declaration order, content before container; since both are Views,
     * swapping them would still compile but bind the wrong views.
     */
    public HelpMenuBinding(View root, IncludedHeaderBinding header, View content, View container, View firstItem,
                           View secondItem, View thirdItem, View fourthItem, View fifthItem, View versionText) {
        this.root = root;
        this.header = header;
        this.content = content;
        this.container = container;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.versionText = versionText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
