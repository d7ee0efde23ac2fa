/*
 * Describes one downloaded episode row in an Epoxy list and fills a MediaEpisodeDownloadHolder
 * from it. bind and bindHolder both route to bindViews, which sets click handlers, edit-mode
 * visibility, watch progress, poster, time, title and an info line; unbind clears the handlers and
 * the poster image. applyItemSize runs when the view attaches and when the holder is recycled,
 * resizing the row only on large screens. container, item and itemSize must be set before binding,
 * since reading them while null throws UninitializedPropertyAccessException.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import tv.evrodor.kartinatv.base.view.ProgressView;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class MediaEpisodeDownloadModel extends EpoxyModelWithHolder implements GeneratedModel {

    public MediaItem2 container;

    public VideoItem item;
    public long downloadFallbackTime;
    public PosterSize itemSize;
    public long position;
    public boolean editMode;
    public boolean selected;
    public WrappedEpoxyModelClickListener onClick;
    public WrappedEpoxyModelClickListener onSelectClick;
    public WrappedEpoxyModelClickListener onStatusClick;

    /**
     * Accessor for the required item: throws UninitializedPropertyAccessException when it was
     * never set, and every read of item in bindViews goes through it.
     */
    public final VideoItem getItem() {
        VideoItem videoItem = this.item;
        if (videoItem != null) {
            return videoItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final void applyItemSize(MediaEpisodeDownloadHolder holder) {
        holder.getClass();
        // itemSize is checked before the screen test, so a missing size throws even on small
        // screens where nothing is resized.
        PosterSize posterSize = this.itemSize;
        if (posterSize == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemSize");
            throw null;
        }
        // The test reads the system Resources configuration, not the holder's context; rows keep
        // their layout size when smallestScreenWidthDp is under 600.
        Resources appResources = Resources.getSystem();
        Configuration config = appResources.getConfiguration();
        if (!(config.smallestScreenWidthDp >= 600)) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = holder.getRoot().getLayoutParams();
        layoutParams.getClass();
        // getClass fails if the root has no layout params yet, and the cast throws
        // ClassCastException unless they are MarginLayoutParams.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;

        params.width = posterSize.width;
        params.height = posterSize.height;
    }

    @Override
    public final void onModelChangedOnBind(int position, Object obj) {
        MediaEpisodeDownloadHolder holder = (MediaEpisodeDownloadHolder) obj;
        checkUnchanged(position, "The model was changed during the bind call.");
    }

    @Override
    public final void onModelChangedBeforeBind(int position, Object obj) {
        MediaEpisodeDownloadHolder holder = (MediaEpisodeDownloadHolder) obj;
        checkUnchanged(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void addTo(EpoxyController modelController) {
        modelController.addInternal(this);
        addWithValidation(modelController);
    }

    @Override
    public final void bind(Object obj) {
        bindViews((MediaEpisodeDownloadHolder) obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof MediaEpisodeDownloadModel && super.equals(obj)) {
                MediaEpisodeDownloadModel model = (MediaEpisodeDownloadModel) obj;

                MediaItem2 thisContainer = this.container;
                MediaItem2 otherContainer = model.container;
                if ((thisContainer != null) ? thisContainer.equals(otherContainer) : otherContainer == null) {
                    VideoItem thisItem = this.item;
                    VideoItem otherItem = model.item;
                    if ((thisItem != null) ? thisItem.equals(otherItem) : otherItem == null) {
                        PosterSize thisSize = this.itemSize;
                        PosterSize otherSize = model.itemSize;
                        // Listeners count only by being set or not, so two models with different
                        // non-null handlers are equal and a handler change alone does not make
                        // them differ; hashCode follows the same rule.
                        return ((thisSize != null) ? thisSize.equals(otherSize) : otherSize == null) && (this.position == model.position) && (this.downloadFallbackTime == model.downloadFallbackTime) && (this.editMode == model.editMode) && (this.selected == model.selected) && ((this.onClick == null) == (model.onClick == null)) && ((this.onSelectClick == null) == (model.onSelectClick == null)) && ((this.onStatusClick == null) == (model.onStatusClick == null));
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the superclass hash, then for each field adds its hash and multiplies by 31;
        // longs are folded by xoring their high and low halves, and flags and listener presence
        // add 1 or 0.
        int hash = super.hashCode() * 28629151;
        MediaItem2 containerValue = this.container;
        hash = (hash + (containerValue != null ? containerValue.hashCode() : 0)) * 31;
        VideoItem itemValue = this.item;

        hash = (hash + (itemValue != null ? itemValue.hashCode() : 0)) * 31;
        PosterSize sizeValue = this.itemSize;
        hash = (hash + (sizeValue != null ? sizeValue.hashCode() : 0)) * 31;
        hash = (hash + (int) (this.position ^ (this.position >>> 32))) * 31;
        hash = (hash + (int) (this.downloadFallbackTime ^ (this.downloadFallbackTime >>> 32))) * 31;
        hash = (hash + (this.editMode ? 1 : 0)) * 31;
        hash = (hash + (this.selected ? 1 : 0)) * 31;
        hash = (hash + ((this.onClick != null) ? 1 : 0)) * 31;
        hash = (hash + ((this.onSelectClick != null) ? 1 : 0)) * 31;
        return hash + ((this.onStatusClick != null) ? 1 : 0);
    }

    @Override
    public final int getLayoutId() {
        return 2131558509;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    /**
     * Reapplies the size each time the row attaches, so a reused view picks up the current
     * itemSize.
     */
    @Override
    public final void onAttachedToWindow(Object obj) {
        applyItemSize((MediaEpisodeDownloadHolder) obj);
    }

    @Override
    public final void unbind(Object obj) {
        MediaEpisodeDownloadHolder holder = (MediaEpisodeDownloadHolder) obj;
        holder.getClass();
        holder.getRoot().setOnClickListener(null);
        holder.getSelectBox().setOnClickListener(null);
        holder.getStatusButton().setOnClickListener(null);
        // Clearing the poster load keeps a recycled view from showing or receiving this row's
        // image.
        ImageLoader.clear((ImageView) holder.poster.getValue(holder, MediaEpisodeDownloadHolder.delegatedProperties[1]));
    }

    @Override
    public final String toString() {
        return "MediaEpisodeDownloadModel_{container=" + this.container + ", item=" + this.item + ", itemSize=" + this.itemSize + ", position=" + this.position + ", downloadFallbackTime=" + this.downloadFallbackTime + ", editMode=" + this.editMode + ", selected=" + this.selected + ", onClick=" + this.onClick + ", onSelectClick=" + this.onSelectClick + ", onStatusClick=" + this.onStatusClick + "}" + super.toString();
    }

    @Override
    public final void bindHolder(EpoxyHolder epoxyHolder) {
        bindViews((MediaEpisodeDownloadHolder) epoxyHolder);
    }

    @Override
    public final EpoxyHolder createNewHolder() {
        return new MediaEpisodeDownloadHolder();
    }

    @Override
    public final void onRecycled(EpoxyHolder epoxyHolder) {
        applyItemSize((MediaEpisodeDownloadHolder) epoxyHolder);
    }

    /**
     * Formats with no fraction digits; DecimalFormat rounds half to even by default, so 1.46 gives
     * "1" and 2.5 gives "2".
     */
    public static String formatWhole(double value) {
        String s = new DecimalFormat("#").format(value);
        s.getClass();
        return s;
    }

    public final void bindViews(MediaEpisodeDownloadHolder holder) {
        holder.getClass();

        BoundView progressBinder = holder.progress;
        BoundView titleBinder = holder.infoLabel;

        KProperty[] delegates = MediaEpisodeDownloadHolder.delegatedProperties;

        Resources resources = holder.getRoot().getResources();
        // In edit mode the row itself is disabled and the select box replaces the status button;
        // INVISIBLE keeps each hidden view's space so the row layout does not shift.
        holder.getRoot().setEnabled(!editMode);
        holder.getRoot().setOnClickListener(onClick);
        holder.getSelectBox().setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
        holder.getSelectBox().setChecked(selected);
        holder.getSelectBox().setOnClickListener(onSelectClick);
        holder.getStatusButton().setOnClickListener(onStatusClick);
        holder.getStatusButton().setVisibility(editMode ? View.INVISIBLE : View.VISIBLE);

        ((ImageView) holder.seriesBadge.getValue(holder, delegates[8])).setVisibility(getItem().type instanceof SeriesType ? View.VISIBLE : View.GONE);

        // Percent watched as a whole number: position 450 with duration 1800 gives 450 * 100 /
        // 1800 = 25. A null or zero duration leaves 0, and the bar is then hidden.
        long duration = 0;

        Long itemDuration = getItem().duration;
        long total = itemDuration != null ? itemDuration : 0;
        if (total > 0) {
            duration = position * 100 / total;
        }

        ((ProgressView) progressBinder.getValue(holder, delegates[7])).setProgress(duration);
        ((ProgressView) progressBinder.getValue(holder, delegates[7])).setVisibility(duration > 0 ? View.VISIBLE : View.GONE);

        ImageView posterView = (ImageView) holder.poster.getValue(holder, delegates[1]);
        Lazy urls = ImageUrls.lazyInstance$delegate;
        String image = getItem().image;
        MediaItem2 containerValue = this.container;
        if (containerValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("container");
            throw null;
        }
        // The poster URL combines the item's image with the container's image source; a missing
        // container throws here.
        ImageLoader.load(posterView, ImageUrls.build(0, 0, image, containerValue.imageSource));

        // The item's own download time wins; otherwise downloadFallbackTime is used if positive,
        // and null is passed to TimeLabels.show when neither is available.
        Long time = getItem().downloadTime;
        if (time == null) {
            long fallback = downloadFallbackTime;
            time = fallback;
            if (fallback <= 0) {
                time = null;
            }
        }
        TimeLabels.show(time, (TextView) holder.timeLabel.getValue(holder, delegates[2]));

        ((TextView) holder.titleLabel.getValue(holder, delegates[3])).setText(getItem().title);

        ArrayList list = new ArrayList();
        Float rating = getItem().rating;
        // The rating is truncated toward zero, so 7.9 shows as 7; a null rating or one below 1
        // counts as 0 and picks the no-rating string.
        int ratingValue = rating != null ? (int) rating.floatValue() : 0;
        MediaType type = getItem().type;

        // The info line depends on the media type: movies get a fixed string, DefaultProvider gets
        // the rating text, and every other type gets age limit and file size joined by " | "; each
        // branch also picks the status button icon, with 0 clearing it.
        if (type instanceof MovieType) {
            ((TextView) titleBinder.getValue(holder, delegates[4])).setText(resources.getString(2132017296));
            holder.getStatusButton().setImageResource(2131231096);
        } else if (type instanceof DefaultProvider) {
            if (ratingValue > 0) {
                ((TextView) titleBinder.getValue(holder, delegates[4])).setText(resources.getString(2132017305, Integer.valueOf(ratingValue)));
            } else {
                ((TextView) titleBinder.getValue(holder, delegates[4])).setText(resources.getString(2132017306));
            }
            holder.getStatusButton().setImageResource(2131231025);
        } else {
            if (type instanceof SeriesType) {
                holder.getStatusButton().setImageResource(2131231099);
            } else {
                holder.getStatusButton().setImageResource(0);
            }

            MediaItem2 containerItem = this.container;
            if (containerItem == null) {
                Intrinsics.throwUninitializedPropertyAccessException("container");
                throw null;
            }
            String ageLimit = containerItem.ageLimit;
            if (ageLimit == null) {
                ageLimit = "";
            }
            // A non-empty age limit gets a trailing "+" unless it already has one, so "16" becomes
            // "16+" and "18+" stays as is.
            if (ageLimit.length() > 0) {
                if (!StringsKt.endsWith(ageLimit, "+", false)) {
                    ageLimit = ageLimit + "+";
                }
                list.add(ageLimit);
            }
            if (getItem().size != null) {
                Long sizeValue = getItem().size;
                sizeValue.getClass();
                long bytes = sizeValue;
                String sizeText;

                // Sizes use binary units: 1536000 bytes falls in the megabyte range, 1536000 /
                // 1048576 = 1.46, shown as "1 МБ"; gigabytes keep one decimal, so 1610612736 bytes
                // shows 1.5 ГБ with the locale's decimal separator.
                if (bytes < 1024) {
                    sizeText = formatWhole(bytes) + " Б";
                } else if (1024L <= bytes && bytes < 1048576) {
                    sizeText = formatWhole(bytes / 1024.0) + " КБ";
                } else if (1048576L <= bytes && bytes < 1073741824) {
                    sizeText = formatWhole(bytes / 1048576.0) + " МБ";
                } else if (bytes > 1073741824) {
                    String gigabytes = new DecimalFormat("#.#").format(bytes / 1.073741824E9);
                    gigabytes.getClass();
                    sizeText = gigabytes + " ГБ";
                } else {
                    sizeText = "0 Б";
                }
                list.add(sizeText);
            }
            ((TextView) titleBinder.getValue(holder, delegates[4])).setText(CollectionsKt.joinToString(list, " | ", "", "", -1, "...", null));
        }
    }

}
