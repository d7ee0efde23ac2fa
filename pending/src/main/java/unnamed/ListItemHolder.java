package unnamed;

public final class ListItemHolder extends ViewBindingHolder {

	/**
	 * Property descriptors for parent, title and subtitle, in the same order as the three bound
	 * views below.
	 */
	public static final PropertyDelegate[] PROPERTIES = {
			new PropertyRef(ListItemHolder.class, "parent", "getParent()Landroid/view/View;"),
			new PropertyRef(ListItemHolder.class, "title", "getTitle()Landroid/widget/TextView;"),
			new PropertyRef(ListItemHolder.class, "subtitle", "getSubtitle()Landroid/widget/TextView;")};

	public final BoundView parentView = ViewBindingHolder.bind(2131362400);
	public final BoundView titleView = ViewBindingHolder.bind(2131362648);
	public final BoundView subtitleView = ViewBindingHolder.bind(2131362594);

}
