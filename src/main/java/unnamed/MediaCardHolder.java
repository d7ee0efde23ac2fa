/*
 * Holder for a media card that binds four views by resource id: the card root, a poster image, a
 * title text and a description text.
 */
package unnamed;

import com.airbnb.epoxy.EpoxyHolder;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import tv.evrodor.kartinatv.R;

public final class MediaCardHolder extends ViewBindingHolder {
    public static final KProperty[] viewProperties;
    public final BoundView parentView;
    public final BoundView posterView;
    public final BoundView titleView;
    public final BoundView descriptionView;

    static {
        // The index order (parent, poster, title, description) matches the four BoundView fields,
        // and each getter signature gives the view's type.
        KProperty[] delegates = new KProperty[4];
        delegates[0] = new PropertyReference1Impl(MediaCardHolder.class, "parent", "getParent()Landroid/view/View;", 0);
        delegates[1] = new PropertyReference1Impl(MediaCardHolder.class, "poster", "getPoster()Landroid/widget/ImageView;", 0);
        delegates[2] = new PropertyReference1Impl(MediaCardHolder.class, "title", "getTitle()Landroid/widget/TextView;", 0);
        delegates[3] = new PropertyReference1Impl(MediaCardHolder.class, "description", "getDescription()Landroid/widget/TextView;", 0);
        viewProperties = delegates;
    }

    {
        // An instance initializer runs before any constructor body, so all four fields are set
        // once per instance.
        parentView = ViewBindingHolder.bind(R.id.media_card_item);
        posterView = ViewBindingHolder.bind(R.id.poster_view);
        titleView = ViewBindingHolder.bind(R.id.title_text);
        descriptionView = ViewBindingHolder.bind(R.id.description_text);
    }
}
