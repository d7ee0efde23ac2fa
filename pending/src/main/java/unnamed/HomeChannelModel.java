/*
 * An Epoxy model for one channel card on the home screen. It holds a BlockItem, a click listener
 * and tsValue. bindViews reads each view from a ProgramCardViewHolder2 and fills the poster, logo,
 * titles, EPG time, age, progress and type icon from the item. unbind detaches the listener and
 * clears the three images. The image size is fixed at construction from the screen width. equals
 * and hashCode compare the item, tsValue and only whether a listener is set, which is what Epoxy's
 * diffing relies on.
 */
package unnamed;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import tv.evrodor.kartinatv.base.view.ProgressView;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyHolder;
import kotlin.jvm.internal.Intrinsics;

public final class HomeChannelModel extends EpoxyModelWithHolder implements GeneratedModel {
    /**
     * item must be set before binding; every bind step reads it through getItem.
     */
    public BlockItem item;

    /**
     * An unset item raises UninitializedPropertyAccessException; the throw null after it is never
     * reached.
     */
    public final BlockItem getItem() {
        BlockItem obj = this.item;
        if (obj == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        return obj;
    }

    /**
     * Only whether this listener is null counts in equals and hashCode, so swapping one listener
     * for another does not mark the model as changed.
     */
    public WrappedEpoxyModelClickListener onClickListener_OnModelClickListener;
    public final int imageWidth;
    public final int imageHeight;
    /**
     * In this class tsValue affects only equals, hashCode and toString, so changing it makes the
     * model count as changed.
     */
    public int tsValue_Int;

    /**
     * The size is read from the system configuration. A width from 0 up to 599 dp gives a 196×110
     * dp poster, converted to pixels; any other value, negative included, gives 267×150 dp. For
     * example, a 411 dp phone gets 196×110 and a 960 dp tablet gets 267×150.
     */
    public HomeChannelModel() {
        int screenWidthDp = Resources.getSystem().getConfiguration().screenWidthDp;
        if (screenWidthDp >= 0 && screenWidthDp < 600) {
            this.imageWidth = DisplayUtils.dpToPx(196);
        } else {
            this.imageWidth = DisplayUtils.dpToPx(267);
        }

        // The width is read again for the height, using the same 600 dp threshold, so both sizes
        // follow the same branch unless the configuration changes between the two reads.
        screenWidthDp = Resources.getSystem().getConfiguration().screenWidthDp;
        if (screenWidthDp >= 0 && screenWidthDp < 600) {
            this.imageHeight = DisplayUtils.dpToPx(110);
        } else {
            this.imageHeight = DisplayUtils.dpToPx(150);
        }
    }

    /**
     * Epoxy calls this after binding; it throws with this message if the model's state changed
     * during bind.
     */
    @Override
    public final void validatePostBind(int position, Object holder) {
        validateStateUnchanged(position, "The model was changed during the bind call.");
    }

    /**
     * Epoxy calls this before binding, to catch a model changed after it was added to the
     * controller.
     */
    @Override
    public final void validatePreBind(int position, Object holder) {
        validateStateUnchanged(position, "The model was changed between being added to the controller and being bound.");
    }

    /**
     * This returns this so that id can be chained on this model.
     */
    @Override
    public final ListItemModel id(long p0) {
        super.id(p0);
        return this;
    }

    /**
     * Both bind overloads go to bindViews, which casts the holder to ProgramCardViewHolder2.
     */
    @Override
    public final void bind(EpoxyHolder holder) {
        bindViews((ProgramCardViewHolder2) holder);
    }

    public final void bindViews(ProgramCardViewHolder2 holder) {
        // Each view is read through the holder's property delegate with its matching PROPERTIES
        // entry. The index constants below must stay in step with the holder's properties.
        ViewGroup view = (ViewGroup) holder.parent.getValue(holder, ProgramCardViewHolder2.PROPERTIES[PARENT_INDEX]);
        view.setOnClickListener(onClickListener_OnModelClickListener);

        String title = getItem().resolveTitle();
        ImageView poster = (ImageView) holder.poster.getValue(holder, ProgramCardViewHolder2.PROPERTIES[POSTER_INDEX]);
        String imageMetadata = getItem().image;
        // The poster URL is built from this card's pixel size together with the item's title and
        // image metadata.
        ImageLoader.load(poster, ImageUrls.buildImageUrl(imageWidth, imageHeight, title, imageMetadata));

        ImageView logo = (ImageView) holder.logo.getValue(holder, ProgramCardViewHolder2.PROPERTIES[LOGO_INDEX]);
        ImageLoader.load(logo, getItem().logo);

        TextView blockTitleView = (TextView) holder.title.getValue(holder, ProgramCardViewHolder2.PROPERTIES[TITLE_INDEX]);
        blockTitleView.setText(getItem().title);

        TextView epgView = (TextView) holder.epgTitle.getValue(holder, ProgramCardViewHolder2.PROPERTIES[EPG_TITLE_INDEX]);
        // The item's epg feeds three views and is dereferenced for ageLimit, so it must not be
        // null.
        ImageLoader.bindEpgText(epgView, getItem().epg);

        TextView time = (TextView) holder.time.getValue(holder, ProgramCardViewHolder2.PROPERTIES[TIME_INDEX]);
        time.setText(ImageLoader.formatTime(getItem().epg, 0));

        TextView ageView = (TextView) holder.age.getValue(holder, ProgramCardViewHolder2.PROPERTIES[AGE_INDEX]);
        ImageLoader.bindAge(ageView, getItem().epg.ageLimit);

        BlockItem item = getItem();
        // Progress is bound with showTime fixed to false for this card.
        boolean showTime = false;
        ProgressView progressView = (ProgressView) holder.progress.getValue(holder, ProgramCardViewHolder2.PROPERTIES[PROGRESS_INDEX]);
        ImageLoader.bindProgress(progressView, item, showTime);

        ImageView programType = (ImageView) holder.programType.getValue(holder, ProgramCardViewHolder2.PROPERTIES[PROGRAM_TYPE_INDEX]);
        ImageLoader.loadIcon(programType, getItem().type);
    }

    /**
     * Indices into ProgramCardViewHolder2.PROPERTIES, one for each view the model reads.
     */
    private static final int PARENT_INDEX = 0;
    private static final int POSTER_INDEX = 1;
    private static final int LOGO_INDEX = 2;
    private static final int TITLE_INDEX = 3;
    private static final int EPG_TITLE_INDEX = 4;
    private static final int PROGRAM_TYPE_INDEX = 5;
    private static final int TIME_INDEX = 6;
    private static final int AGE_INDEX = 7;
    private static final int PROGRESS_INDEX = 8;

    @Override
    public final void unbind(Object o) {
        ProgramCardViewHolder2 holder = (ProgramCardViewHolder2) o;
        ViewGroup view = (ViewGroup) holder.parent.getValue(holder, ProgramCardViewHolder2.PROPERTIES[PARENT_INDEX]);
        view.setOnClickListener(null);
        ImageView poster = (ImageView) holder.poster.getValue(holder, ProgramCardViewHolder2.PROPERTIES[POSTER_INDEX]);
        ImageLoader.clear(poster);
        ImageView logo = (ImageView) holder.logo.getValue(holder, ProgramCardViewHolder2.PROPERTIES[LOGO_INDEX]);
        ImageLoader.clear(logo);
        ImageView programType = (ImageView) holder.programType.getValue(holder, ProgramCardViewHolder2.PROPERTIES[PROGRAM_TYPE_INDEX]);
        ImageLoader.clear(programType);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // The model is added to the controller before the onAddedToController hook runs.
        controller.addInternal(this);
        onAddedToController(controller);
    }

    @Override
    public final String toString() {
        return "HomeChannelModel_{item=" + item + ", tsValue=" + tsValue_Int + ", onClick=" + onClickListener_OnModelClickListener + "}" + super.toString();
    }

    @Override
    public final EpoxyHolder createNewHolder() {
        return new ProgramCardViewHolder2();
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558502;
    }

    @Override
    public final void bind(Object object) {
        bindViews((ProgramCardViewHolder2) object);
    }

    /**
     * super.equals runs first, so base-model fields are compared before this model's own.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HomeChannelModel)) return false;
        if (!super.equals(o)) return false;
        HomeChannelModel that = (HomeChannelModel) o;
        // Listeners are compared only by whether each is null.
        if (this.onClickListener_OnModelClickListener == null != (that.onClickListener_OnModelClickListener == null)) return false;
        else if (this.tsValue_Int != that.tsValue_Int) return false;
        else if (item == null ? that.item != null : !item.equals(that.item)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The base hash is scaled, then the item, tsValue and listener presence (1 or 0) are
        // chained in with 31. These are the same fields equals compares.
        int result = super.hashCode() * 28629151;
        BlockItem item = this.item;
        return ((result + (item != null ? item.hashCode() : 0)) * 31 + tsValue_Int) * 31 + (onClickListener_OnModelClickListener != null ? 1 : 0);
    }
}
