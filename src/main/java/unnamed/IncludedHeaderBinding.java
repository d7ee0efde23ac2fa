/*
 * Holds the views of an included header, each looked up by id once when bind runs. bind finds the
 * four required children in order and throws, naming the first one that is missing. The alias
 * fields point at the same view objects as the main fields. The tabs and container are optional
 * and stay null when absent, or when the root is not a FrameLayout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import com.google.android.material.tabs.TabLayout;
import tv.evrodor.kartinatv.R;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of the header included at the top of the menu and settings screens. */
public final class IncludedHeaderBinding implements ViewBinding {
    public final View root;
    public final AppCompatImageView backButton;
    public final AppCompatImageView icon;
    public final AppCompatImageView logo;
    public final AppCompatTextView title;
    /** The title view, under the name some screens read it by. */
    public final AppCompatTextView titleView;
    /** The logo view, under the name the list screens that load an image into it read it by. */
    public final AppCompatImageView iconView;
    /** The icon at the end of the header, under the name the list screens read it by. */
    public final AppCompatImageView actionView;
    /** The tabs of the my-list screen; null in a header without them. */
    public final TabLayout tabs;
    /** The header's root, under the name the my-list screen reads its height by. */
    public final FrameLayout headerContainer;

    private IncludedHeaderBinding(View root, AppCompatImageView backButton, AppCompatImageView icon,
                                  AppCompatImageView logo, AppCompatTextView title) {
        this.root = root;
        this.backButton = backButton;
        this.icon = icon;
        this.logo = logo;
        this.title = title;
        // The aliases share the very same objects, so a change made through either name affects
        // the one view.
        this.titleView = title;
        this.iconView = logo;
        this.actionView = icon;
        // Looked up without a check, unlike the four required views, so a header layout without
        // tabs still binds, with tabs left null.
        this.tabs = ViewBindings.findChildViewById(root, R.id.header_tabs);
        // Only a FrameLayout root is exposed here; a root of any other type leaves the field null.
        this.headerContainer = root instanceof FrameLayout ? (FrameLayout) root : null;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Binds the views of a header whose root is {@code rootView}. */
    public static IncludedHeaderBinding bind(View rootView) {
        // id always holds the view currently being looked up, so when a lookup fails the break
        // leaves it naming that view for the exception message.
        int id = 2131361902;
        // The labelled block gives one exit for every missing view: only a complete set returns,
        // and breaking out of the block reaches the throw.
        missing:
        {
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missing;
            id = 2131362181;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missing;
            id = 2131362222;
            AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) break missing;
            id = 2131362648;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missing;
            return new IncludedHeaderBinding(rootView, backButton, icon, logo, title);
        }
        // getResourceName turns the failed id into its resource name, so the message names the
        // missing view instead of a bare number.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
