/*
 * View holder that binds three views by resource id: parent, title and subtitle. Its Kotlin
 * property references list the same three getters in the same order.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class ListItemHolder extends ViewBindingHolder {

	public static final KProperty[] PROPERTIES = {
			new PropertyReference1Impl(ListItemHolder.class, "parent", "getParent()Landroid/view/View;", 0),
			new PropertyReference1Impl(ListItemHolder.class, "title", "getTitle()Landroid/widget/TextView;", 0),
			new PropertyReference1Impl(ListItemHolder.class, "subtitle", "getSubtitle()Landroid/widget/TextView;", 0)};

	/**
	 * The order of these bound fields matches the order of PROPERTIES.
	 */
	public final BoundView parentView = ViewBindingHolder.bind(2131362400);
	public final BoundView titleView = ViewBindingHolder.bind(2131362648);
	public final BoundView subtitleView = ViewBindingHolder.bind(2131362594);

}
