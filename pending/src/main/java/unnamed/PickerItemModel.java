/*
 * Epoxy model for one picker row: bind colours the row's text by the selected flag, unbind drops
 * the click listener, and createNewHolder supplies the holder for the item_picker layout. Equality
 * and hashing cover selected, title and only whether a click listener is set, and Epoxy's diffing
 * uses them to decide when a row must rebind. setOnClick goes through onMutation, so the state
 * checks that run after add and during bind can detect a change made at the wrong time.
 */
package unnamed;

import tv.evrodor.kartinatv.R;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyHolder;

public final class PickerItemModel extends BaseEpoxyModel implements GeneratedModel {

    public boolean selected;

    @Override
    public final void bind(PickerHolder holder) {
        holder.getClass();
        super.bind(holder);
        // Selected rows use purple_200 and others purple_500, with the colour resolved against the
        // view's own context.
        int colorRes = selected ? R.color.purple_200 : R.color.purple_500;
        holder.getView().setTextColor(holder.getView().getContext().getColor(colorRes));
    }

    @Override
    public final void bind(EpoxyHolder holder) {
        bind((PickerHolder) holder);
    }

    @Override
    public final void unbind(Object obj) {
        PickerHolder holder = (PickerHolder) obj;
        // Clearing the listener on unbind keeps a recycled view from calling back into this model.
        holder.getView().setOnClickListener(null);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PickerItemModel)) {
            return false;
        }
        PickerItemModel other = (PickerItemModel) o;
        if (!super.equals(o)) {
            return false;
        }
        if (this.selected != other.selected) {
            return false;
        }

        String str = this.title;
        if (str == null ? other.title != null : !str.equals(other.title)) {
            return false;
        }
        // Listeners are compared only for presence, so swapping one listener for another does not
        // make two models unequal.
        if ((this.onClick == null) != (other.onClick == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 28629151 * result + (this.selected ? 1 : 0);
        String str = this.title;
        result = 31 * result + (str != null ? str.hashCode() : 0);
        return 31 * result + (this.onClick == null ? 0 : 1);
    }

    @Override
    public final String toString() {
        return "PickerItemModel_{selected=" + this.selected + ", title=" + this.title + ", onClick=" + this.onClick + "}" + super.toString();
    }

    @Override
    public final void addTo(EpoxyController modelController) {
        // The model is registered with the controller before onAddedTo runs.
        modelController.addInternal(this);
        onAddedTo(modelController);
    }

    @Override
    public final void checkBindState(int i, Object obj) {
        PickerHolder holder = (PickerHolder) obj;
        validateStateHasNotChanged(i, "The model was changed during the bind call.");
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_picker;
    }

    @Override
    public final void validateAfterAdd(int position, Object obj) {
        PickerHolder holder = (PickerHolder) obj;
        validateStateHasNotChanged(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final ControllerModel id(long id) {
        super.id(id);
        return this;
    }

    public final void setOnClick(OnModelClickListener listener) {
        this.onMutation();
        // A null listener clears the click handler; any other listener is wrapped before it is
        // stored.
        this.onClick = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
    }

    @Override
    public final EpoxyHolder createNewHolder() {
        return new PickerHolder();
    }

    @Override
    public final void bind(Object obj) {
        bind((PickerHolder) obj);
    }

    public final void applyId(long id) {
        super.id(id);
    }

}
