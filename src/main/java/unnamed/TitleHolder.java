/*
 * View-binding holder whose title property is bound to the view with that resource id; the
 * property reference array describes the title getter for the delegate.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class TitleHolder extends ViewBindingHolder {
    public static final KProperty[] $$delegatedProperties = {
            new PropertyReference1Impl(TitleHolder.class, "title", "getTitle()Landroid/view/View;", 0)};
    public final BoundView titleView$delegate = ViewBindingHolder.bind(2131362648);
}
