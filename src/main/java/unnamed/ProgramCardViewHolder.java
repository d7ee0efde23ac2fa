/*
 * Holds a program card's views for an Epoxy list: each view is bound to a resource id through
 * ViewBindingHolder.bind and read with a Kotlin property reference from delegatedProperties.
 * Getters pick their reference by a fixed index, so the array's order ties each getter to its
 * property.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;
import com.airbnb.epoxy.EpoxyHolder;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class ProgramCardViewHolder extends ViewBindingHolder {
    /**
     * Each reference names a property and its getter's JVM signature; the getters below use index
     * 0 for parent and 5 for programType, so reordering entries would hand them the wrong
     * property.
     */
    public static final KProperty[]
    delegatedProperties = {new PropertyReference1Impl(ProgramCardViewHolder.class, "parent", "getParent()Landroid/view/ViewGroup;", 0), new PropertyReference1Impl(ProgramCardViewHolder.class, "poster", "getPoster()Landroid/widget/ImageView;", 0), new PropertyReference1Impl(ProgramCardViewHolder.class, "logo", "getLogo()Landroid/widget/ImageView;", 0), new PropertyReference1Impl(ProgramCardViewHolder.class, "title", "getTitle()Landroid/widget/TextView;", 0), new PropertyReference1Impl(ProgramCardViewHolder.class, "epgTitle", "getEpgTitle()Landroid/widget/TextView;", 0), new PropertyReference1Impl(ProgramCardViewHolder.class, "programType", "getProgramType()Landroid/widget/ImageView;", 0), new PropertyReference1Impl(ProgramCardViewHolder.class, "time", "getTime()Landroid/widget/TextView;", 0), new PropertyReference1Impl(ProgramCardViewHolder.class, "age", "getAge()Landroid/widget/TextView;", 0), new PropertyReference1Impl(ProgramCardViewHolder.class, "progress", "getProgress()Ltv/evrodor/kartinatv/base/view/ProgressView;", 0)};
    /**
     * Each BoundView is created once per holder with a fixed view id, and the getters cast its
     * getValue result to the expected view type.
     */
    public final BoundView parentView = ViewBindingHolder.bind(2131362400);
    public final BoundView posterView = ViewBindingHolder.bind(2131362436);
    public final BoundView logoView = ViewBindingHolder.bind(2131362222);
    public final BoundView titleView = ViewBindingHolder.bind(2131362648);
    public final BoundView epgTitleView = ViewBindingHolder.bind(2131362041);
    public final BoundView programTypeView = ViewBindingHolder.bind(2131362443);
    public final BoundView timeView = ViewBindingHolder.bind(2131362647);
    public final BoundView progressView = ViewBindingHolder.bind(2131362444);

    /**
     * A view of another type at that id would make this cast throw ClassCastException.
     */
    public final ViewGroup getParent() {
        KProperty property = delegatedProperties[0];
        return (ViewGroup) parentView.getValue(this, property);
    }

    /**
     * Reads through index 5, the programType reference, and casts to ImageView.
     */
    public final ImageView getProgramType() {
        KProperty property = delegatedProperties[5];
        return (ImageView) programTypeView.getValue(this, property);
    }
}
