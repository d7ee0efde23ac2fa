/*
 * Binds the child views of a poster card by resource id through ViewBindingHolder.bind. The views
 * are a parent container, the poster image, title, type icon, time, age and stroke.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class PosterCardHolder2 extends ViewBindingHolder {
    /**
     * Kotlin property references for the seven bound views, each giving the property name and the
     * JVM getter signature with its return type. They are listed in the order parent, poster,
     * title, type, time, age, stroke.
     */
    public static final KProperty[] viewDelegates = {new PropertyReference1Impl(PosterCardHolder2.class, "parent", "getParent()Landroid/view/ViewGroup;", 0), new PropertyReference1Impl(PosterCardHolder2.class, "poster", "getPoster()Landroid/widget/ImageView;", 0), new PropertyReference1Impl(PosterCardHolder2.class, "title", "getTitle()Landroid/widget/TextView;", 0), new PropertyReference1Impl(PosterCardHolder2.class, "type", "getType()Landroid/widget/ImageView;", 0), new PropertyReference1Impl(PosterCardHolder2.class, "time", "getTime()Landroid/widget/TextView;", 0), new PropertyReference1Impl(PosterCardHolder2.class, "age", "getAge()Landroid/widget/TextView;", 0), new PropertyReference1Impl(PosterCardHolder2.class, "stroke", "getStroke()Landroid/view/View;", 0)};
    public final BoundView age = ViewBindingHolder.bind(2131361875);
    public final BoundView parent = ViewBindingHolder.bind(2131362400);
    public final BoundView poster = ViewBindingHolder.bind(2131362436);
    public final BoundView stroke = ViewBindingHolder.bind(2131362583);
    public final BoundView time = ViewBindingHolder.bind(2131362647);
    public final BoundView title = ViewBindingHolder.bind(2131362648);
    public final BoundView type = ViewBindingHolder.bind(2131362688);
}
