package unnamed;

public final class PosterCardHolder2 extends ViewBindingHolder {
    /**
     * Property references for the seven bound views. Each name and getter signature must match the
     * property it describes.
     */
    public static final PropertyDelegate[] viewDelegates = {new PropertyRef(PosterCardHolder2.class, "parent", "getParent()Landroid/view/ViewGroup;"), new PropertyRef(PosterCardHolder2.class, "poster", "getPoster()Landroid/widget/ImageView;"), new PropertyRef(PosterCardHolder2.class, "title", "getTitle()Landroid/widget/TextView;"), new PropertyRef(PosterCardHolder2.class, "type", "getType()Landroid/widget/ImageView;"), new PropertyRef(PosterCardHolder2.class, "time", "getTime()Landroid/widget/TextView;"), new PropertyRef(PosterCardHolder2.class, "age", "getAge()Landroid/widget/TextView;"), new PropertyRef(PosterCardHolder2.class, "stroke", "getStroke()Landroid/view/View;")};
    /**
     * Each view is bound by resource id; if a layout id changes, the matching field here must
     * change too.
     */
    public final BoundView age = ViewBindingHolder.bind(2131361875);
    public final BoundView parent = ViewBindingHolder.bind(2131362400);
    public final BoundView poster = ViewBindingHolder.bind(2131362436);
    public final BoundView stroke = ViewBindingHolder.bind(2131362583);
    public final BoundView time = ViewBindingHolder.bind(2131362647);
    public final BoundView title = ViewBindingHolder.bind(2131362648);
    public final BoundView type = ViewBindingHolder.bind(2131362688);
}
