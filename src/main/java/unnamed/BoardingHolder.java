/*
 * An Epoxy holder whose four views are declared as BoundView delegates, each created from an id
 * alone. No view is looked up when the holder is built, only when one is first read.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import tv.evrodor.kartinatv.R;

/** Holder of a boarding page card (BoardingModel): its picture, title, text and the guideline between them. */
public final class BoardingHolder extends ViewBindingHolder {
    /**
     * The property references name image, title, description and guideline, in the same order as
     * the four fields below. BoundView puts a property's name in its not-found message.
     */
    public static final KProperty[] $$delegatedProperties = {
            new PropertyReference1Impl(BoardingHolder.class, "image", "getImage()Landroid/widget/ImageView;", 0),
            new PropertyReference1Impl(BoardingHolder.class, "title", "getTitle()Landroid/widget/TextView;", 0),
            new PropertyReference1Impl(BoardingHolder.class, "description", "getDescription()Landroid/widget/TextView;", 0),
            new PropertyReference1Impl(BoardingHolder.class, "guideline", "getGuideline()Landroidx/constraintlayout/widget/Guideline;", 0)};
    public final BoundView image = ViewBindingHolder.bind(R.id.boarding_card_image);
    public final BoundView title = ViewBindingHolder.bind(R.id.boarding_card_title);
    public final BoundView description = ViewBindingHolder.bind(R.id.boarding_card_description);
    public final BoundView guideline = ViewBindingHolder.bind(R.id.boarding_card_guideline);
}
