package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;
import com.airbnb.epoxy.EpoxyHolder;

public final class ProgramCardViewHolder extends ViewBindingHolder {
    /**
     * Each getter passes the entry at a fixed index: parent at 0 and programType at 5. Reordering
     * this array hands a getter the wrong property.
     */
    public static final PropertyDelegate[]
    delegatedProperties = {new PropertyReference(ProgramCardViewHolder.class, "parent", "getParent()Landroid/view/ViewGroup;"), new PropertyReference(ProgramCardViewHolder.class, "poster", "getPoster()Landroid/widget/ImageView;"), new PropertyReference(ProgramCardViewHolder.class, "logo", "getLogo()Landroid/widget/ImageView;"), new PropertyReference(ProgramCardViewHolder.class, "title", "getTitle()Landroid/widget/TextView;"), new PropertyReference(ProgramCardViewHolder.class, "epgTitle", "getEpgTitle()Landroid/widget/TextView;"), new PropertyReference(ProgramCardViewHolder.class, "programType", "getProgramType()Landroid/widget/ImageView;"), new PropertyReference(ProgramCardViewHolder.class, "time", "getTime()Landroid/widget/TextView;"), new PropertyReference(ProgramCardViewHolder.class, "age", "getAge()Landroid/widget/TextView;"), new PropertyReference(ProgramCardViewHolder.class, "progress", "getProgress()Ltv/evrodor/kartinatv/base/view/ProgressView;")};
    /**
     * Each field is bound to one view id. The getters cast the result, so a view of another type
     * fails with ClassCastException when read.
     */
    public final BoundView parentView = ViewBindingHolder.bind(2131362400);
    public final BoundView posterView = ViewBindingHolder.bind(2131362436);
    public final BoundView logoView = ViewBindingHolder.bind(2131362222);
    public final BoundView titleView = ViewBindingHolder.bind(2131362648);
    public final BoundView epgTitleView = ViewBindingHolder.bind(2131362041);
    public final BoundView programTypeView = ViewBindingHolder.bind(2131362443);
    public final BoundView timeView = ViewBindingHolder.bind(2131362647);
    public final BoundView ageView = ViewBindingHolder.bind(2131362444);

    public final ViewGroup getParent() {
        PropertyDelegate property = delegatedProperties[0];
        return (ViewGroup) parentView.getValue(this, property);
    }

    public final ImageView getProgramType() {
        PropertyDelegate property = delegatedProperties[5];
        return (ImageView) programTypeView.getValue(this, property);
    }
}
