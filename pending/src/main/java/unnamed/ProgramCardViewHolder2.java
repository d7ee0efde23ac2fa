package unnamed;

public final class ProgramCardViewHolder2 extends DelegatingHolder {
    public static final PropertyDelegate[] PROPERTIES = {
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

    public final BoundView parent = DelegatingHolder.bindView(2131362400);
    public final BoundView poster = DelegatingHolder.bindView(R.id.poster);
    public final BoundView logo = DelegatingHolder.bindView(R.id.logo);
    public final BoundView title = DelegatingHolder.bindView(R.id.title);
    public final BoundView epgTitle = DelegatingHolder.bindView(R.id.epg_title);
    public final BoundView programType = DelegatingHolder.bindView(R.id.program_type);
    public final BoundView time = DelegatingHolder.bindView(R.id.time);
    public final BoundView age = DelegatingHolder.bindView(R.id.age);
    public final BoundView progress = DelegatingHolder.bindView(R.id.progress);
}
