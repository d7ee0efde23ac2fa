/*
 * Keeps the share-invite views as final fields set once in the constructor, and getRoot returns
 * the root layout through RootViewProvider. Seven AppCompatTextView parameters come in a row, so
 * their argument order alone decides which view becomes which text line.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the share-invite screen (layout fragment_share_invite): the header, the share
 * button and seven text lines (title, subtitle, message, used places, free places, link, footer).
 */
public final class ShareInviteBinding implements RootViewProvider {
    public final LinearLayoutCompat root;
    /**
     * A nested header binding, so the toolbar's views are reached through it.
     */
    public final IncludedHeaderBinding toolbar;
    /**
     * content has the same type as root, so the two are told apart only by their constructor
     * position.
     */
    public final LinearLayoutCompat content;
    public final MaterialButton shareButton;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView message;
    public final AppCompatTextView usedSlots;
    public final AppCompatTextView freeSlots;
    public final AppCompatTextView link;
    public final AppCompatTextView footer;

    public ShareInviteBinding(LinearLayoutCompat root, IncludedHeaderBinding toolbar, LinearLayoutCompat content,
                              MaterialButton shareButton, AppCompatTextView title, AppCompatTextView subtitle,
                              AppCompatTextView message, AppCompatTextView usedSlots, AppCompatTextView freeSlots,
                              AppCompatTextView link, AppCompatTextView footer) {
        this.root = root;
        this.toolbar = toolbar;
        this.content = content;
        this.shareButton = shareButton;
        this.title = title;
        this.subtitle = subtitle;
        this.message = message;
        this.usedSlots = usedSlots;
        this.freeSlots = freeSlots;
        this.link = link;
        this.footer = footer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
