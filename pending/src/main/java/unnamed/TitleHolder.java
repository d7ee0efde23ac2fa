package unnamed;

public final class TitleHolder extends BoundHolder {
    public static final PropertyDelegate[] $$delegatedProperties = {
            new PropertyRef(TitleHolder.class, "title", "getTitle()Landroid/view/View;")};
    /**
     * Bound to the same view id as the title text set in the player controls.
     */
    public final BoundView titleView$delegate = BoundHolder.bind(2131362648);
}
