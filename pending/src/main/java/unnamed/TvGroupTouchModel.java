/*
 * Epoxy model for one TVGroup row in a list. bindViews, reached from both bind entry points, sets
 * the row's click listener, clears its focus listener and the selected and activated states, and
 * fills the title, the expand icon chosen by expanded, and a count string built from the group's
 * items. unbind removes both listeners again. equals and hashCode compare item, expanded and only
 * whether onClick is null. item must be set before binding, since binding throws when it is
 * missing.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import tv.evrodor.kartinatv.tv.dto.TVGroup;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class TvGroupTouchModel
extends HolderModel
implements ListItem {
    public TVGroup item;
    public boolean expanded;
    /**
     * Compared only by nullness in equals and hashCode, so replacing one listener with another
     * does not mark the model as changed.
     */
    public GroupClickListener onClick;

    @Override
    public final void addTo(EpoxyController epoxyController) {
        epoxyController.addInternal(this);
        // addInternal runs first and addWithValidation after it, adding the model to the
        // controller with validation.
        this.addWithValidation(epoxyController);
    }

    @Override
    public final void bind(Object object) {
        this.bindViews((TvGroupHolder) object);
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof TvGroupTouchModel && super.equals(object)) {
                TvGroupTouchModel tvGroupTouchModel = (TvGroupTouchModel) object;
                TVGroup current = this.item;
                TVGroup other = tvGroupTouchModel.item;
                // item uses its own equals, with two nulls counting as equal, and onClick counts
                // only as present or absent.
                if ((current != null ? current.equals(other) : other == null) && this.expanded == tvGroupTouchModel.expanded
                        && (this.onClick == null) == (tvGroupTouchModel.onClick == null)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558499;
    }

    @Override
    public final int hashCode() {
        int n = super.hashCode() * 28629151;
        TVGroup current = this.item;
        // Mixes the same fields equals compares, each nullable part counting as 0 or 1 by
        // presence, so equal models hash alike.
        return (((n + (current != null ? current.hashCode() : 0)) * 31 + (this.expanded ? 1 : 0)) * 29791
                + (this.onClick != null ? 1 : 0)) * 31;
    }

    @Override
    public final EpoxyModel setId(long l) {
        super.setId(l);
        return this;
    }

    @Override
    public final boolean shouldSaveViewState() {
        return true;
    }

    @Override
    public final void unbind(Object object) {
        TvGroupHolder holder = (TvGroupHolder) object;
        // Clears both listeners so a recycled row cannot call back into a model it no longer
        // shows.
        holder.getRoot().setOnClickListener(null);
        holder.getRoot().setOnFocusChangeListener(null);
    }

    @Override
    public final String toString() {
        // selected and parentSelected are always printed as false and onFocus as null, matching
        // what bindViews sets.
        return "TVGroupTouchModel_{item=" + this.item + ", expanded=" + this.expanded + ", selected=" + false + ", parentSelected=" + false + ", onClick=" + this.onClick + ", onFocus=" + null + "}" + super.toString();
    }

    @Override
    public final EpoxyHolder createNewHolder() {
        return new TvGroupHolder();
    }

    @Override
    public final void bindWithHolder(EpoxyHolder epoxyHolder) {
        this.bindViews((TvGroupHolder) epoxyHolder);
    }

    @Override
    public final void onModelChangedBeforeBind(int position, Object object) {
        // Both change reports pass the adapter position and a message naming the phase in which
        // the model was modified.
        this.reportChange(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void onModelChangedDuringBind(int position, Object object) {
        this.reportChange(position, "The model was changed during the bind call.");
    }

    public final void bindViews(TvGroupHolder tvGroupHolder) {
        // Selected and activated are reset on every bind, so a recycled row never keeps a state
        // from a previous model.
        tvGroupHolder.getRoot().setOnClickListener(this.onClick);
        tvGroupHolder.getRoot().setOnFocusChangeListener(null);
        tvGroupHolder.getRoot().setSelected(false);
        tvGroupHolder.getRoot().setActivated(false);
        BoundView titleFinder = tvGroupHolder.title;
        PropertyReference1Impl[] properties = TvGroupHolder.$$delegatedProperties;
        // The holder's views are reached through its delegated property entries: index 1 for the
        // title, 3 for the expand icon and 2 for the count.
        TextView titleView = (TextView) titleFinder.getValue(tvGroupHolder, properties[1]);
        TVGroup groupItem = this.item;
        if (groupItem == null) {
            // An unset item throws UninitializedPropertyAccessException here, so the throw null on
            // the next line is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        titleView.setText(groupItem.title);
        ((ImageView) tvGroupHolder.expandIcon.find(tvGroupHolder, properties[3])).setImageResource(this.expanded ? 2131231057 : 2131231055);
        TextView textView = (TextView) tvGroupHolder.count.find(tvGroupHolder, properties[2]);
        Resources resources = tvGroupHolder.getRoot().getResources();
        TVGroup countedItem = this.item;
        if (countedItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        // The count text is formatted from the number of entries in the group's items list.
        textView.setText(resources.getString(2132017434, Integer.valueOf(countedItem.items.size())));
    }
}
