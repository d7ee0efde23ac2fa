/*
 * An Epoxy model that shows one CallCenter as a media card. Epoxy creates a MediaCardHolder, both
 * bind overloads fill it through bindViews, and unbind removes the click listener from the card's
 * root view. Equality and hashing look at the item and only at whether a click listener is set.
 * The pre- and post-bind hooks check that the model was not changed after being added to a
 * controller or during binding. The item must be set before binding, since getItem throws while it
 * is null.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class CallCenterModel extends EpoxyModelWithHolder implements GeneratedModel {

    /**
     * Must be set before bind, because getItem reports an uninitialized property when it is null.
     */
    public CallCenter item;
    /**
     * Compared only by presence in equals and hashCode.
     */
    public WrappedEpoxyModelClickListener onClickListener;

    @Override
    public final void handlePostBind(Object obj, int i) {
        MediaCardHolder mediaCardHolder = (MediaCardHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        MediaCardHolder mediaCardHolder = (MediaCardHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController modelController) {
        super.addTo(modelController);
        addWithDebugValidation(modelController);
    }

    @Override
    public final void bind(Object obj) {
        bindViews((MediaCardHolder) obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CallCenterModel) || !super.equals(obj)) {
            return false;
        }
        CallCenterModel callCenterModel = (CallCenterModel) obj;

        CallCenter callCenter = this.item;
        if ((callCenter != null) ? callCenter.equals(callCenterModel.item) : callCenterModel.item == null) {
            // Listeners are compared by presence, not identity, so swapping one non-null listener
            // for another keeps the models equal.
            if ((this.onClickListener == null) == (callCenterModel.onClickListener == null)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        CallCenter item = this.item;
        // A null item contributes 0, matching equals, where two null items count as equal.
        result = (result + ((item != null) ? item.hashCode() : 0)) * 31;
        // Adds 1 when a listener is set, mirroring the presence check in equals.
        return result + (this.onClickListener != null ? 1 : 0);
    }

    @Override
    protected final int getDefaultLayout() {
        return 2131558488;
    }

    @Override
    public final CallCenterModel id(long id) {
        // Returns this typed as CallCenterModel so calls can be chained.
        super.id(id);
        return this;
    }

    @Override
    public final boolean shouldSaveViewState() {
        // Tells Epoxy to save and restore this model's view state when its view is recycled.
        return true;
    }

    @Override
    public final void unbind(Object obj) {
        MediaCardHolder mediaCardHolder = (MediaCardHolder) obj;
        // Throws NullPointerException for a null holder.
        mediaCardHolder.getClass();
        ((View) mediaCardHolder.parentView.getValue(mediaCardHolder, MediaCardHolder.viewProperties[0])).setOnClickListener(null);
    }

    @Override
    public final String toString() {
        return "CallCenterModel_{item=" + this.item + ", onClick=" + this.onClickListener + "}" + super.toString();
    }

    @Override
    public final void bind(EpoxyHolder epoxyHolder) {
        bindViews((MediaCardHolder) epoxyHolder);
    }

    @Override
    public final EpoxyHolder createNewHolder(ViewParent parent) {
        // Returns a fresh holder, whose views are read from its properties at bind time.
        return new MediaCardHolder();
    }

    public final void bindViews(MediaCardHolder mediaCardHolder) {
        mediaCardHolder.getClass();

        ((View) mediaCardHolder.parentView.getValue(mediaCardHolder, MediaCardHolder.viewProperties[0])).setOnClickListener(this.onClickListener);

        // Views are fetched through the holder's property delegates by index in
        // MediaCardHolder.viewProperties: 0 is the root, 1 the poster, 2 the title and 3 the
        // description. The root also receives the click listener, which may be null.
        ImageView imageView = (ImageView) mediaCardHolder.posterView.getValue(mediaCardHolder, MediaCardHolder.viewProperties[1]);
        imageView.setImageResource(getItem().image);
        // An empty title clears the title view's text.
        if (getItem().title.length() > 0) {
            TextView textView = (TextView) mediaCardHolder.titleView.getValue(mediaCardHolder, MediaCardHolder.viewProperties[2]);

            textView.setText(getItem().title);
        } else {
            ((TextView) mediaCardHolder.titleView.getValue(mediaCardHolder, MediaCardHolder.viewProperties[2])).setText("");
        }
        // An empty phone clears the description view's text.
        if (getItem().phone.length() > 0) {
            TextView textView = (TextView) mediaCardHolder.descriptionView.getValue(mediaCardHolder, MediaCardHolder.viewProperties[3]);

            textView.setText(getItem().phone);
        } else {
            ((TextView) mediaCardHolder.descriptionView.getValue(mediaCardHolder, MediaCardHolder.viewProperties[3])).setText("");
        }
    }

    /**
     * Non-null accessor used by bindViews; a null item throws through Intrinsics rather than
     * returning null.
     */
    public final CallCenter getItem() {
        CallCenter item = this.item;
        if (item != null) {
            return item;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
    }

}
