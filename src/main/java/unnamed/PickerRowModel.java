/*
 * Epoxy model for one picker row bound to a TextView: title becomes its text and selected becomes
 * its selected state. Every setter calls onMutation first, so a model already frozen in a built
 * controller rejects changes. equals and hashCode include title and selected, so Epoxy rebinds a
 * row when either one differs.
 */
package unnamed;

import android.widget.TextView;

import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.Objects;

import tv.evrodor.kartinatv.R;

/** A picker row: its title, shown selected when it is the current choice. */
public class PickerRowModel extends SearchRowModel<TextView> {
    /**
     * Writing these public fields directly skips the onMutation check that the setters make.
     */
    public String title;
    public boolean selected;

    public final void setId(long id) {
        id(id);
    }

    /** Throws once the model was added to a controller that has finished building. */
    public final void markMutated() {
        onMutation();
    }

    /** The row's click goes to listener with the row's model and position. */
    public final void setOnClick(OnModelClickListener listener) {
        onMutation();
        // The wrapper passes the model and its adapter position on to listener, and null removes
        // the click handler.
        clickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
    }

    /** The row's title (the IVI category picker sets the row this way). */
    public final PickerRowModel title(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    /** Whether the row is the current choice. */
    public final PickerRowModel selected(boolean selected) {
        onMutation();
        this.selected = selected;
        return this;
    }

    /** The same as setOnClick. */
    public final PickerRowModel onClick(OnModelClickListener listener) {
        setOnClick(listener);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_picker;
    }

    @Override
    public void bind(TextView view) {
        // super.bind runs first, so the base class's binding is done before the text and state are
        // set.
        super.bind(view);
        view.setText(title);
        view.setSelected(selected);
    }

    @Override
    public boolean equals(Object o) {
        // The base class's state is compared through super.equals, and title through the null-safe
        // Objects.equals.
        return o instanceof PickerRowModel && super.equals(o) && selected == ((PickerRowModel) o).selected
                && Objects.equals(title, ((PickerRowModel) o).title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), title, selected);
    }
}
