/*
 * View holder for a program card. It binds nine child views by resource id through
 * ViewBindingHolder.bind, with one BoundView field per view. PROPERTIES describes the same nine
 * properties with getter signatures that give each view's type: one ViewGroup, three ImageViews,
 * four TextViews and a ProgressView.
 */
package unnamed;
import kotlin.reflect.KProperty;

public final class ProgramCardViewHolder2 extends ViewBindingHolder {
    /**
     * Entries follow the order of the BoundView fields below, one per field, so a new view needs
     * an entry here as well as a field.
     */
    public static final KProperty[] PROPERTIES = {
            new pa3(ProgramCardViewHolder2.class, "parent", "getParent()Landroid/view/ViewGroup;"),
            new pa3(ProgramCardViewHolder2.class, "poster", "getPoster()Landroid/widget/ImageView;"),
            new pa3(ProgramCardViewHolder2.class, "logo", "getLogo()Landroid/widget/ImageView;"),
            new pa3(ProgramCardViewHolder2.class, "title", "getTitle()Landroid/widget/TextView;"),
            new pa3(ProgramCardViewHolder2.class, "epgTitle", "getEpgTitle()Landroid/widget/TextView;"),
            new pa3(ProgramCardViewHolder2.class, "programType", "getProgramType()Landroid/widget/ImageView;"),
            new pa3(ProgramCardViewHolder2.class, "time", "getTime()Landroid/widget/TextView;"),
            new pa3(ProgramCardViewHolder2.class, "age", "getAge()Landroid/widget/TextView;"),
            new pa3(ProgramCardViewHolder2.class, "progress", "getProgress()Ltv/evrodor/kartinatv/base/view/ProgressView;")
    };

    public final BoundView parent = ViewBindingHolder.bind(2131362400);
    public final BoundView poster = ViewBindingHolder.bind(R.id.poster);
    public final BoundView logo = ViewBindingHolder.bind(R.id.logo);
    public final BoundView title = ViewBindingHolder.bind(R.id.title);
    public final BoundView epgTitle = ViewBindingHolder.bind(R.id.epg_title);
    public final BoundView programType = ViewBindingHolder.bind(R.id.program_type);
    public final BoundView time = ViewBindingHolder.bind(R.id.time);
    public final BoundView age = ViewBindingHolder.bind(R.id.age);
    public final BoundView progress = ViewBindingHolder.bind(R.id.progress);
}
