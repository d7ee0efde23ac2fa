package unnamed;

public final class TitleHolder extends ViewBindingHolder {
    public static final PropertyDelegate[] $$delegatedProperties = {
            new PropertyRef(TitleHolder.class, "title", "getTitle()Landroid/view/View;")};
    /**
     * Bound to the same view id as the title text set in the player controls.
     */
    public final BoundView titleView$delegate = ViewBindingHolder.bind(2131362648);
}
