/*
 * An Epoxy model that binds a TV channel and its current program into a card held by
 * TvChannelHolder. bindChannel fills the card: click listener, a poster sized to posterWidth by
 * posterHeight, logo, name, program title and subtitle, rating and progress. unbind clears the
 * listener and both images, so a recycled card keeps nothing from this model; rebind and
 * rebindSize only apply itemSize. item must be set before binding, because every read goes through
 * getItem. equals and hashCode decide when Epoxy treats the model as changed.
 */
package unnamed;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import tv.evrodor.kartinatv.base.view.ProgressView;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import tv.evrodor.kartinatv.tv.dto.TVChannel;
import kotlin.jvm.internal.Intrinsics;

public final class TvChannelModel extends EpoxyModelWithHolder implements GeneratedModel {

    public TVChannel item;
    /**
     * Passed with the program to the subtitle formatter and to the progress binder.
     */
    public int tsValue;
    public PosterSize itemSize;
    public WrappedEpoxyModelClickListener onClick;

    // Poster dimensions depend on whether the screen is phone-sized.
    public final int posterWidth = Resources.getSystem().getConfiguration().screenWidthDp >= 0
            && Resources.getSystem().getConfiguration().screenWidthDp < 600
            ? CommonUtils2.dpToPx(196)
            : CommonUtils2.dpToPx(267);
    /**
     * Both dimensions are computed once per model from the system configuration, so a later
     * configuration change does not resize posters of models that already exist.
     */
    public final int posterHeight = Resources.getSystem().getConfiguration().screenWidthDp >= 0
            && Resources.getSystem().getConfiguration().screenWidthDp < 600
            ? CommonUtils2.dpToPx(110)
            : CommonUtils2.dpToPx(150);

    @Override
    public void warnChangedDuringBind(int position, Object view) {
        warn(position, "The model was changed during the bind call.");
    }

    @Override
    public void warnChangedAfterAdd(int position, Object view) {
        warn(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public void addTo(EpoxyController modelController) {
        modelController.addInternal(this);
        attach(modelController);
    }

    @Override
    public void bind(Object view) {
        bindChannel((TvChannelHolder) view);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        bindChannel((TvChannelHolder) holder);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TvChannelModel) {
                TvChannelModel that = (TvChannelModel) other;
                // The click listener counts only by whether it is set: two models with different
                // non-null listeners are equal, so replacing the listener alone does not mark the
                // model as changed.
                if (super.equals(other)
                        && (item != null ? item.equals(that.item) : that.item == null)
                        && tsValue == that.tsValue
                        && (itemSize != null ? itemSize.equals(that.itemSize) : that.itemSize == null)
                        && (onClick == null) == (that.onClick == null)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Follows equals field by field, and hashes onClick only as 1 or 0, so equal models hash
        // alike.
        int result = super.hashCode() * 28629151;
        result = result + (item != null ? item.hashCode() : 0);
        result = 31 * result + tsValue;
        result = 31 * result + (itemSize != null ? itemSize.hashCode() : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    @Override
    public int getDefaultLayout() {
        return 2131558489;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void rebindSize(Object view) {
        applyItemSize((TvChannelHolder) view);
    }

    @Override
    public void rebind(EpoxyHolder epoxyHolder) {
        applyItemSize((TvChannelHolder) epoxyHolder);
    }

    @Override
    public void unbind(Object view) {
        TvChannelHolder holder = (TvChannelHolder) view;
        // Removes the listener and passes both image views to ImageLoader.clear, so a recycled
        // card neither fires this channel's click nor keeps its images.
        holder.getParentView().setOnClickListener(null);
        ImageView posterImage = (ImageView) holder.poster.getValue(holder, TvChannelHolder.PROPERTIES[1]);
        ImageLoader.clear(posterImage);
        ImageView logoView = (ImageView) holder.logo.getValue(holder, TvChannelHolder.PROPERTIES[2]);
        ImageLoader.clear(logoView);
    }

    @Override
    public EpoxyHolder createHolder() {
        return new TvChannelHolder();
    }

    @Override
    public String toString() {
        String itemStr = String.valueOf(item);
        return "TVChannelModel_{item=" + itemStr + ", tsValue=" + tsValue + ", itemSize=" + itemSize + ", onClick=" + onClick + "}" + super.toString();
    }

    public final void bindChannel(TvChannelHolder holder) {
        holder.getParentView().setOnClickListener(onClick);

        // Prefer the program preview, fall back to the channel image.
        String posterUrl = getItem().program.previewUrl;
        if (posterUrl == null) {
            posterUrl = getItem().fallbackUrl;
        }
        ImageUrlsInstance urls = ImageUrls.lazyInstance;
        // When both the preview and the fallback are null, null is passed on to buildImageUrl.
        String fullUrl = ImageUrls.buildImageUrl(posterWidth, posterHeight, posterUrl, null);
        ImageView posterImage2 = (ImageView) holder.poster.getValue(holder, TvChannelHolder.PROPERTIES[1]);
        ImageLoader.load(posterImage2, fullUrl);

        ImageView logoView2 = (ImageView) holder.logo.getValue(holder, TvChannelHolder.PROPERTIES[2]);
        ImageLoader.load(logoView2, getItem().logoUrl);

        TextView expirationView = (TextView) holder.expiration.getValue(holder, TvChannelHolder.PROPERTIES[3]);
        // The expiration view shows the channel name.
        expirationView.setText(getItem().name);

        TextView titleView = (TextView) holder.title.getValue(holder, TvChannelHolder.PROPERTIES[4]);
        ImageLoader.bindProgram(titleView, getItem().program);

        TextView titleView2 = (TextView) holder.title.getValue(holder, TvChannelHolder.PROPERTIES[4]);
        // The title line limit is read from an integer resource through the card's context on
        // every bind.
        int maxLines = holder.getParentView().getContext()
                .getResources().getInteger(2131427337);
        titleView2.setMaxLines(maxLines);

        TextView subtitleView = (TextView) holder.subTitle.getValue(holder, TvChannelHolder.PROPERTIES[5]);
        // The subtitle and the progress both depend on tsValue as well as on the program.
        String formattedSubtitle = ImageLoader.formatSubtitle(getItem().program, tsValue);
        subtitleView.setText(formattedSubtitle);

        TextView ratingView = (TextView) holder.select.getValue(holder, TvChannelHolder.PROPERTIES[6]);
        ImageLoader.bindRating(ratingView, getItem().program.rating);

        ProgressView progressView = (ProgressView) holder.status.getValue(holder, TvChannelHolder.PROPERTIES[7]);
        ImageLoader.bindProgress(progressView, getItem(), tsValue);
    }

    public final void applyItemSize(TvChannelHolder holder) {
        PosterSize size = itemSize;
        // Resizing happens only when the smallest screen width is at least 600dp; on narrower
        // screens, or when itemSize is null, the card keeps its layout size.
        boolean wide = Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
        if (size == null || !wide) {
            return;
        }

        ViewGroup parent = holder.getParentView();
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        // The parent's layout params must be MarginLayoutParams, or the cast throws
        // ClassCastException; width and height are written into the existing params object.
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
        marginParams.width = size.width;
        marginParams.height = size.height;
    }

    public final TVChannel getItem() {
        TVChannel item = this.item;
        // Reading item before it is assigned throws UninitializedPropertyAccessException naming
        // item.
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        return item;
    }
}
