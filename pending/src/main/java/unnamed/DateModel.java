/*
 * Epoxy list model for one day cell. bindView puts the short weekday name, with its first letter
 * capitalised, in the title view and the day of the month in the subtitle view. The selected flag
 * swaps the two text colours and picks one of two subtitle backgrounds. The controller adds the
 * model through c, binding goes through e or u into bindView, and s removes the click listener
 * that bindView set. equals and hashCode use timeMillis, selected and only whether onClick is set,
 * so replacing one listener with another does not count as a change.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.time.format.DateTimeFormatter;
import java.util.Locale;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

public final class DateModel extends yx0 implements GeneratedModel {
    /**
     * Set as the row's click listener in bindView; only whether it is null enters equals and
     * hashCode.
     */
    public WrappedEpoxyModelClickListener onClick;
    public boolean selected;
    /**
     * Epoch milliseconds, passed to UiUtils.toLocalDateTime2 for both the weekday text and the
     * day-of-month text.
     */
    public long timeMillis;

    @Override
    public final EpoxyModel l(long id) {
        // Returns this after super.l so that calls can chain on the concrete model type.
        super.l(id);
        return this;
    }

    @Override
    public final int i() {
        return 2131558492;
    }

    @Override
    public final EpoxyHolder v() {
        return new ListItemHolder();
    }

    @Override
    public final void c(EpoxyController controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final void e(Object obj) {
        bindView((ListItemHolder) obj);
    }

    @Override
    public final void b(int i, Object obj) {
        ListItemHolder listItemHolder = (ListItemHolder) obj;
        // b and a differ only in the message they pass to t along with the position argument.
        t(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void a(int i, Object obj) {
        ListItemHolder listItemHolder = (ListItemHolder) obj;
        t(i, "The model was changed during the bind call.");
    }

    @Override
    public final boolean equals(Object obj) {
        boolean noClick;
        if (obj == this) {
            return true;
        }
        // Another DateModel counts as equal only if super.equals also agrees; the field checks
        // come after that.
        if ((obj instanceof DateModel) && super.equals(obj)) {
            DateModel dateModel = (DateModel) obj;
            if (this.timeMillis == dateModel.timeMillis && this.selected == dateModel.selected) {
                WrappedEpoxyModelClickListener clickAction = this.onClick;
                if (clickAction == null) {
                    noClick = true;
                } else {
                    noClick = false;
                }
                WrappedEpoxyModelClickListener otherClickAction = dateModel.onClick;
                // Listeners are compared by nullness alone, so two models with different non-null
                // listeners are equal.
                if (noClick == (otherClickAction == null)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        boolean hasClick;
        int hashCode = super.hashCode() * 28629151;
        long time = this.timeMillis;
        // The long is folded into an int by XORing its high and low halves, and each later field
        // is added after multiplying by 31. For example, timeMillis 0, selected true and no
        // listener give ((h + 0) * 31 + 1) * 31 + 0.
        int result = (hashCode + ((int) (time ^ (time >>> 32)))) * 31;
        int selectedBit = this.selected ? 1 : 0;
        WrappedEpoxyModelClickListener clickAction = this.onClick;
        if (clickAction != null) {
            hasClick = true;
        } else {
            hasClick = false;
        }
        return ((result + selectedBit) * 31) + (hasClick ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "DateModel_{item=" + this.timeMillis + ", selected=" + this.selected + ", onClick=" + this.onClick + "}" + super.toString();
    }

    @Override
    public final void s(Object obj) {
        ListItemHolder listItemHolder = (ListItemHolder) obj;
        // Clears the listener that bindView installed on the same parent view.
        listItemHolder.getClass();
        ((View) listItemHolder.parentView.A(listItemHolder, ListItemHolder.PROPERTIES[0])).setOnClickListener(null);
    }

    public final void bindView(ListItemHolder listItemHolder) {
        // getClass throws NullPointerException on a null holder before any view is touched.
        listItemHolder.getClass();
        ai0 subtitleBinding = listItemHolder.subtitleView;
        ai0 parentBinding = listItemHolder.parentView;
        nz1[] properties = ListItemHolder.PROPERTIES;
        Context context = ((View) parentBinding.A(listItemHolder, properties[0])).getContext();
        // Both colours are read once; selected decides which one the title gets and which one the
        // subtitle gets.
        int color = context.getColor(2131100662);
        int color2 = context.getColor(2131099711);
        ((View) parentBinding.A(listItemHolder, properties[0])).setOnClickListener(this.onClick);
        ai0 titleBinding = listItemHolder.titleView;
        ((TextView) titleBinding.A(listItemHolder, properties[1])).setTextColor(this.selected ? color2 : color);
        TextView titleView = (TextView) titleBinding.A(listItemHolder, properties[1]);
        // Pattern "EEE" gives the short weekday name in the default locale.
        String dayName = UiUtils.toLocalDateTime2(this.timeMillis).format(DateTimeFormatter.ofPattern("EEE"));
        Locale locale = Locale.ROOT;
        // Capitalize the first letter of the day name.
        if (dayName.length() > 0) {
            char first = dayName.charAt(0);
            // Only a lowercase first character is changed. For example, "mon" becomes "Mon", while
            // a name that already starts in upper case is left as it is.
            if (Character.isLowerCase(first)) {
                StringBuilder builder = new StringBuilder();
                char titleCase = Character.toTitleCase(first);
                // When the title-case form differs from plain upper case, the title-case character
                // is kept; otherwise the first character is upper-cased with Locale.ROOT.
                if (titleCase != Character.toUpperCase(first)) {
                    builder.append(titleCase);
                } else {
                    builder.append(dayName.substring(0, 1).toUpperCase(locale));
                }
                dayName = builder.append(dayName.substring(1)).toString();
            }
        }
        titleView.setText(dayName);
        // color is reassigned here, after the title has already used it, so the subtitle gets the
        // opposite colour. A selected model puts color2 on the title and color on the subtitle,
        // and an unselected one does the reverse. Pattern "d" then gives an unpadded day such as
        // 5.
        if (!this.selected) {
            color = color2;
        }
        ((TextView) subtitleBinding.A(listItemHolder, properties[2])).setTextColor(color);
        ((TextView) subtitleBinding.A(listItemHolder, properties[2])).setBackgroundResource(this.selected ? 2131230886 : 2131230885);
        ((TextView) subtitleBinding.A(listItemHolder, properties[2])).setText(UiUtils.toLocalDateTime2(this.timeMillis).format(DateTimeFormatter.ofPattern("d")));
    }

    @Override
    public final void u(EpoxyHolder holder) {
        // Binds the same way e does; both cast the holder to ListItemHolder, so any other holder
        // type throws ClassCastException.
        bindView((ListItemHolder) holder);
    }
}
