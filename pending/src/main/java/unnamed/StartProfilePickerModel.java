/*
 * Binds one profile tile in an Epoxy list: the overrides u and e both route to bindHolder, which
 * loads the logo, sets the trimmed title and its colour, attaches onClick and shows or hides the
 * check mark according to selected. s undoes the image load and the click listener for a recycled
 * view. equals and hashCode combine the superclass state with profile, selected and whether
 * onClick is present, and they agree with each other. c adds the model to the controller through
 * addInternal before calling d.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import kotlin.text.StringsKt;

/**
 * One profile tile bound from profile, selected and onClick. Holder properties index 0 root view,
 * 1 image, 2 title, 3 check mark.
 */
public final class StartProfilePickerModel extends EpoxyModelWithHolder implements GeneratedModel {
    /**
     * May be null; bindHolder and equals both handle a null profile.
     */
    public ChannelHolder profile;
    public boolean selected = false;
    /**
     * Handed straight to setOnClickListener on the root view, and set back to null in s.
     */
    public ClickHandler onClick;

    @Override
    public final int i() {
        return 2131558518;
    }

    @Override
    public final EpoxyHolder v() {
        // Each call returns a new StartProfilePickerHolder, whose properties array bindHolder and
        // s index.
        return new StartProfilePickerHolder();
    }

    @Override
    public final EpoxyModel l(long j) {
        super.l(j);
        return this;
    }

    @Override
    public final void u(EpoxyHolder holder) {
        bindHolder((StartProfilePickerHolder) holder);
    }

    /**
     * A null profile or title shows an empty title; the logo goes through prependStartBaseUrl even
     * when null. Visibility 4 hides the check mark but keeps its layout space; the title colour
     * also follows selected.
     */
    public final void bindHolder(StartProfilePickerHolder holder) {
        // With a null profile a null logo is passed on, and 20 dp converted to pixels is given as
        // the third argument to load.
        ImageLoader.load((ImageView) holder.imageBinding.getValue(holder, StartProfilePickerHolder.properties[1]), ImageUrls.prependStartBaseUrl(this.profile == null ? null : this.profile.logo), CommonUtils2.dpToPx(20));
        String title;
        String trimmedTitle;
        // Each step falls back to "" as soon as a link is null; e.g. a title "  Kids " is shown as
        // "Kids".
        if (this.profile == null || (title = this.profile.title) == null || (trimmedTitle = StringsKt.trim(title).toString()) == null) {
            trimmedTitle = "";
        }
        ((TextView) holder.titleBinding.getValue(holder, StartProfilePickerHolder.properties[2])).setText(trimmedTitle);
        ((ViewGroup) holder.rootBinding.getValue(holder, StartProfilePickerHolder.properties[0])).setOnClickListener(this.onClick);
        ((TextView) holder.titleBinding.getValue(holder, StartProfilePickerHolder.properties[2])).setTextColor(((TextView) holder.titleBinding.getValue(holder, StartProfilePickerHolder.properties[2])).getContext().getColor(this.selected ? 2131100662 : 2131100631));
        ((ImageView) holder.checkBinding.getValue(holder, StartProfilePickerHolder.properties[3])).setVisibility(this.selected ? 0 : 4);
    }

    @Override
    public final void b(int position, Object obj) {
        StartProfilePickerHolder holder = (StartProfilePickerHolder) obj;
        // Only the position and the message reach t; the cast fails with ClassCastException if the
        // object is not a StartProfilePickerHolder.
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void a(int position, Object obj) {
        StartProfilePickerHolder holder = (StartProfilePickerHolder) obj;
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void e(final Object o) {
        bindHolder((StartProfilePickerHolder) o);
    }

    /**
     * Unbinding clears the image and the click listener so a recycled view keeps neither.
     */
    @Override
    public final void s(final Object o) {
        final StartProfilePickerHolder holder = (StartProfilePickerHolder) o;
        // The image is cleared through ImageLoader so the tile does not keep showing the previous
        // logo.
        ImageLoader.clear((ImageView) holder.imageBinding.getValue(holder, StartProfilePickerHolder.properties[1]));
        ((ViewGroup) holder.rootBinding.getValue(holder, StartProfilePickerHolder.properties[0])).setOnClickListener(null);
    }

    @Override
    public final void c(final EpoxyController modelController) {
        // The model is added through addInternal before d runs.
        modelController.addInternal(this);
        d(modelController);
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StartProfilePickerModel)) {
            return false;
        }
        // Superclass state is compared first, and a mismatch there ends the check before any field
        // is read.
        if (!super.equals(o)) {
            return false;
        }
        final StartProfilePickerModel startProfilePickerModel = (StartProfilePickerModel)o;
        ChannelHolder channelHolder;
        if (this.profile != null) {
            channelHolder = this.profile;
        }
        else {
            channelHolder = null;
        }
        // A null profile is equal only to a null profile; otherwise ChannelHolder.equals decides.
        if (channelHolder != null ? !channelHolder.equals(startProfilePickerModel.profile) : startProfilePickerModel.profile != null) {
            return false;
        }
        if (this.selected != startProfilePickerModel.selected) {
            return false;
        }
        // onClick is compared by presence only, so swapping one listener for another leaves two
        // models equal.
        if ((this.onClick != null) != (startProfilePickerModel.onClick != null)) {
            return false;
        }
        return true;
    }
    
    /**
     * Matches equals: onClick adds only 0 or 1. 28629151 equals 31^5.
     */
    @Override
    public final int hashCode() {
        // E.g. with super hash h, a null profile, selected true and onClick set, the result is ((h
        // * 28629151 + 0) * 31 + 1) * 31 + 1.
        final int hashCode = super.hashCode();
        ChannelHolder channelHolder;
        if (this.profile != null) {
            channelHolder = this.profile;
        }
        else {
            channelHolder = null;
        }
        return ((hashCode * 28629151 + ((channelHolder != null) ? channelHolder.hashCode() : 0)) * 31 + (this.selected ? 1 : 0)) * 31 + ((this.onClick != null) ? 1 : 0);
    }
    
    @Override
    public final String toString() {
        // The superclass string is appended after the closing brace.
        return "StartProfilePickerModel_{profile=" + this.profile + ", selected=" + this.selected + ", onClick=" + this.onClick + "}" + super.toString();
    }
}
