/*
 * Holds the views of a poster card for Epoxy. The constructor creates each BoundView from a view
 * id through ViewBindingHolder.bind. A view is read with getValue, which takes this holder and the
 * matching KProperty from PROPERTIES. Only the parent, select and status views have typed
 * accessors here; the other fields are read directly with their PROPERTIES entries.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import com.airbnb.epoxy.EpoxyHolder;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class PosterCardHolder extends ViewBindingHolder {

    public static final KProperty[] PROPERTIES;
    public final BoundView parent;
    public final BoundView poster;
    public final BoundView logo;
    public final BoundView expiration;
    public final BoundView title;
    public final BoundView subTitle;
    public final BoundView select;
    public final BoundView status;
    public final BoundView watchProgress;
    public final BoundView play;

    static {
        // Entries follow the field order, and the accessors rely on the indexes: 0 is parent, 6 is
        // select, 7 is status. To add or reorder a view, update the field, its id in the
        // constructor and its position here together.
        PROPERTIES = new KProperty[]{
            new PropertyReference1Impl(PosterCardHolder.class, "parent", "getParent()Landroid/view/ViewGroup;", 0),
            new PropertyReference1Impl(PosterCardHolder.class, "poster", "getPoster()Landroid/widget/ImageView;", 0),
            new PropertyReference1Impl(PosterCardHolder.class, "logo", "getLogo()Landroid/widget/ImageView;", 0),
            new PropertyReference1Impl(PosterCardHolder.class, "expiration", "getExpiration()Landroid/widget/TextView;", 0),
            new PropertyReference1Impl(PosterCardHolder.class, "title", "getTitle()Landroid/widget/TextView;", 0),
            new PropertyReference1Impl(PosterCardHolder.class, "subTitle", "getSubTitle()Landroid/widget/TextView;", 0),
            new PropertyReference1Impl(PosterCardHolder.class, "select", "getSelect()Landroid/widget/CheckBox;", 0),
            new PropertyReference1Impl(PosterCardHolder.class, "status", "getStatus()Landroid/widget/ImageView;", 0),
            new PropertyReference1Impl(PosterCardHolder.class, "watchProgress", "getWatchProgress()Ltv/evrodor/kartinatv/base/view/ProgressView;", 0),
            new PropertyReference1Impl(PosterCardHolder.class, "play", "getPlay()Landroid/widget/ImageView;", 0)
        };
    }

    public PosterCardHolder() {
        parent = ViewBindingHolder.bind(2131362400);
        poster = ViewBindingHolder.bind(2131362436);
        logo = ViewBindingHolder.bind(2131362222);
        expiration = ViewBindingHolder.bind(2131362112);
        title = ViewBindingHolder.bind(2131362648);
        subTitle = ViewBindingHolder.bind(2131362594);
        select = ViewBindingHolder.bind(2131362515);
        status = ViewBindingHolder.bind(2131362579);
        watchProgress = ViewBindingHolder.bind(2131362714);
        play = ViewBindingHolder.bind(2131362414);
    }

    public final ViewGroup getParentView() {
        return (ViewGroup) parent.getValue(this, PROPERTIES[0]);
    }

    public final CheckBox getSelectView() {
        // Casts to CheckBox, the type given for select in PROPERTIES.
        return (CheckBox) select.getValue(this, PROPERTIES[6]);
    }

    public final ImageView getStatusView() {
        return (ImageView) status.getValue(this, PROPERTIES[7]);
    }
}
