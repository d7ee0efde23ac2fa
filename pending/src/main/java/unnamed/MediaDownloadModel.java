/*
 * Epoxy model that binds one downloaded media item into a horizontal poster card held by a
 * PosterCardHolder. Epoxy's bind hooks route into bindItem, which sets visibility, listeners,
 * progress, images, expiration and a subtitle line. They also route into bindItemSize, which sizes
 * the card on wide screens. The unbind hook detaches the listeners and clears both images. item
 * and itemSize must be set before binding or it throws, and equals and hashCode cover every field.
 */
package unnamed;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;

import tv.evrodor.kartinatv.base.view.ProgressView;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MediaDownloadModel extends yx0 implements GeneratedModel {
    /**
     * Playback position in the same unit as item.duration; bindItem turns it into a percent of
     * that duration.
     */
    public long position;
    /**
     * Used as the expiration when the item has none, but only when above zero; 0 or less means no
     * expiration is shown.
     */
    public long downloadFallbackTime;
    /**
     * When true the card itself is disabled, the select box shows and the status icon is hidden;
     * when false the reverse holds.
     */
    public boolean editMode;
    public boolean selected;
    /**
     * The three listeners count in equals and hashCode only as null or non-null, so replacing one
     * listener with another does not make two models unequal.
     */
    public WrappedEpoxyModelClickListener onClick;
    public WrappedEpoxyModelClickListener onSelectClick;
    public WrappedEpoxyModelClickListener onStatusClick;
    public MediaItem2 item;
    /**
     * Card width and height; must be set before binding even on narrow screens, where bindItemSize
     * still checks it but does not apply it.
     */
    public PosterSize itemSize;

    /**
     * The pattern "#" keeps no decimals and rounds half-even, so 1.5 gives "2" and 2.5 also gives
     * "2".
     */
    public static String formatNumber(double d) {
        return new DecimalFormat("#").format(d);
    }

    /**
     * bindItem reads the item only through this getter, so an unset item throws the
     * uninitialized-property exception instead of a null pointer.
     */
    public final MediaItem2 getItem() {
        MediaItem2 mediaItem2 = this.item;
        if (mediaItem2 != null) {
            return mediaItem2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    /**
     * Writes the size into the card's margin layout params only when the screen's smallest width
     * is 600dp or more; narrower screens keep the layout's own size.
     */
    public final void bindItemSize(PosterCardHolder posterCardHolder) {
        PosterSize posterSize = this.itemSize;
        if (posterSize != null) {
            if (Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) posterCardHolder.getParent3().getLayoutParams();
                marginLayoutParams.width = posterSize.width;
                marginLayoutParams.height = posterSize.height;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("itemSize");
            throw null;
        }
    }

    @Override
    public final void a(int i, Object obj) {
        PosterCardHolder posterCardHolder = (PosterCardHolder) obj;
        t(i, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int i, Object obj) {
        PosterCardHolder posterCardHolder = (PosterCardHolder) obj;
        t(i, "The model was changed between being added to the controller and being bound.");
    }

    /**
     * Registers this model with the controller through addInternal before handing the controller
     * on to d.
     */
    @Override
    public final void c(EpoxyController modelController) {
        modelController.addInternal(this);
        d(modelController);
    }

    @Override
    public final void e(Object obj) {
        bindItem((PosterCardHolder) obj);
    }

    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            if (!(other instanceof MediaDownloadModel) || !super.equals(other)) {
                return false;
            }
            MediaDownloadModel that = (MediaDownloadModel) other;
            MediaItem2 mediaItem2 = this.item;
            if (mediaItem2 == null ? that.item != null : !mediaItem2.equals(that.item)) {
                return false;
            }
            PosterSize posterSize = this.itemSize;
            if (posterSize == null ? that.itemSize != null : !posterSize.equals(that.itemSize)) {
                return false;
            }
            if (this.position != that.position) {
                return false;
            }
            if (this.downloadFallbackTime != that.downloadFallbackTime) {
                return false;
            }
            if (this.editMode != that.editMode) {
                return false;
            }
            if (this.selected != that.selected) {
                return false;
            }
            if ((this.onClick == null) != (that.onClick == null)) {
                return false;
            }
            if ((this.onSelectClick == null) != (that.onSelectClick == null)) {
                return false;
            }
            return (this.onStatusClick == null) == (that.onStatusClick == null);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the same fields as equals in the same order; each long is folded to an int by XOR
        // of its high and low halves, and booleans and listener presence add 1 or 0.
        int hashCode = (super.hashCode() * 28629151) + (this.item != null ? this.item.hashCode() : 0);
        int hashCode2 = (hashCode * 31) + (this.itemSize != null ? this.itemSize.hashCode() : 0);
        long pos = this.position;
        int withPosition = (hashCode2 * 31) + ((int) (pos ^ (pos >>> 32)));
        long fallback = this.downloadFallbackTime;
        int withFlags = ((((((((withPosition * 31) + ((int) (fallback ^ (fallback >>> 32)))) * 31) + (this.editMode ? 1 : 0)) * 31) + (this.selected ? 1 : 0)) * 31) + (this.onClick != null ? 1 : 0)) * 31;
        return ((withFlags + (this.onSelectClick != null ? 1 : 0)) * 31) + (this.onStatusClick != null ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.poster_horizontal_item_card;
    }

    @Override
    public final EpoxyModel l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void p(Object obj) {
        bindItemSize((PosterCardHolder) obj);
    }

    /**
     * Unbind step: removes the three click listeners so a recycled view no longer calls this
     * model's handlers, and clears both images that bindItem loaded.
     */
    @Override
    public final void s(Object obj) {
        PosterCardHolder posterCardHolder = (PosterCardHolder) obj;
        posterCardHolder.getParent3().setOnClickListener(null);
        posterCardHolder.getSelect2().setOnClickListener(null);
        posterCardHolder.getStatus2().setOnClickListener(null);
        ImageLoader.clear((ImageView) posterCardHolder.poster.getValue(posterCardHolder, PosterCardHolder.delegatedProperties[1]));
        ImageLoader.clear((ImageView) posterCardHolder.logo.getValue(posterCardHolder, PosterCardHolder.delegatedProperties[2]));
    }

    @Override
    public final String toString() {
        return "MediaDownloadModel_{item=" + this.item + ", itemSize=" + this.itemSize + ", position=" + this.position + ", downloadFallbackTime=" + this.downloadFallbackTime + ", editMode=" + this.editMode + ", selected=" + this.selected + ", onClick=" + this.onClick + ", onSelectClick=" + this.onSelectClick + ", onStatusClick=" + this.onStatusClick + "}" + super.toString();
    }

    @Override
    public final void u(EpoxyHolder epoxyHolder) {
        bindItem((PosterCardHolder) epoxyHolder);
    }

    @Override
    public final EpoxyHolder v() {
        return new PosterCardHolder();
    }

    @Override
    public final void w(EpoxyHolder epoxyHolder) {
        bindItemSize((PosterCardHolder) epoxyHolder);
    }

    /**
     * Items whose episode list is null or empty take the single-title path, where movies and
     * collections stop early with a fixed subtitle. All other items build a subtitle from age
     * rating, episode count and file size.
     */
    public final void bindItem(PosterCardHolder posterCardHolder) {
        BoundView expirationBinding = posterCardHolder.expiration;
        BoundView progressBinding = posterCardHolder.watchProgress;
        BoundView subTitleBinding = posterCardHolder.subTitle;
        Resources resources = posterCardHolder.getParent3().getResources();
        posterCardHolder.getParent3().setEnabled(!this.editMode);
        posterCardHolder.getParent3().setOnClickListener(this.onClick);
        // Visibility codes are View.VISIBLE (0), INVISIBLE (4) and GONE (8). The select box and
        // status icon use INVISIBLE, so they keep their space when editMode toggles.
        posterCardHolder.getSelect2().setVisibility(this.editMode ? 0 : 4);
        posterCardHolder.getSelect2().setChecked(this.selected);
        posterCardHolder.getSelect2().setOnClickListener(this.onSelectClick);
        posterCardHolder.getStatus2().setOnClickListener(this.onStatusClick);
        posterCardHolder.getStatus2().setVisibility(this.editMode ? 4 : 0);
        Collection collection = getItem().episodes;
        // This flag picks the play icon, expiration and subtitle branches below; the play icon
        // shows only for a series with no episodes.
        boolean noEpisodes = collection == null || collection.isEmpty();
        ((ImageView) posterCardHolder.play.getValue(posterCardHolder, PosterCardHolder.delegatedProperties[9])).setVisibility(getItem().type instanceof SeriesType && noEpisodes ? 0 : 8);
        Long duration = getItem().duration;
        long durationValue = duration != null ? duration.longValue() : 0;
        // Percent watched by integer division: position 30 of duration 120 gives 3000 / 120 = 25.
        // A missing or non-positive duration gives 0, which also hides the progress bar.
        long progress = durationValue <= 0 ? 0L : (this.position * 100) / durationValue;
        ((ProgressView) progressBinding.getValue(posterCardHolder, PosterCardHolder.delegatedProperties[8])).setProgress(progress);
        ((ProgressView) progressBinding.getValue(posterCardHolder, PosterCardHolder.delegatedProperties[8])).setVisibility(progress > 0 ? 0 : 8);
        ImageLoader.load((ImageView) posterCardHolder.poster.getValue(posterCardHolder, PosterCardHolder.delegatedProperties[1]), ImageUrls.buildImageUrl(0, 0, getItem().imageId, getItem().imageSource));
        // Only single titles show an expiration: the item's own expirationTime, else
        // downloadFallbackTime when above zero, else null is passed to setExpiration. Items with
        // episodes hide the expiration view.
        if (noEpisodes) {
            Long expiration = getItem().expirationTime;
            if (expiration == null) {
                expiration = Long.valueOf(this.downloadFallbackTime);
                if (expiration.longValue() <= 0) {
                    expiration = null;
                }
            }
            ViewUtils.setExpiration(expiration, (TextView) expirationBinding.getValue(posterCardHolder, PosterCardHolder.delegatedProperties[3]));
        } else {
            ((TextView) expirationBinding.getValue(posterCardHolder, PosterCardHolder.delegatedProperties[3])).setVisibility(8);
        }
        ImageLoader.load((ImageView) posterCardHolder.logo.getValue(posterCardHolder, PosterCardHolder.delegatedProperties[2]), getItem().logoUrl);
        ((TextView) posterCardHolder.title.getValue(posterCardHolder, PosterCardHolder.delegatedProperties[4])).setText(getItem().title);
        ArrayList arrayList = new ArrayList();
        if (noEpisodes) {
            // collectionCount is truncated to an int, and a null or zero count selects the
            // collection subtitle without a number.
            Float f = getItem().collectionCount;
            int count = 0;
            if (f != null) {
                count = (int) f.floatValue();
            }
            // Movies and collections set their own subtitle and status icon and return, so age
            // rating and file size never show for them.
            if (getItem().type instanceof MovieType) {
                ((TextView) subTitleBinding.getValue(posterCardHolder, PosterCardHolder.delegatedProperties[5])).setText(resources.getString(R.string.movie));
                posterCardHolder.getStatus2().setImageResource(R.drawable.ic_movie);
                return;
            } else if (getItem().type instanceof DefaultProvider) {
                ((TextView) subTitleBinding.getValue(posterCardHolder, PosterCardHolder.delegatedProperties[5])).setText(count > 0 ? resources.getString(R.string.collection_movie_badge_detail, Integer.valueOf(count)) : resources.getString(R.string.collection_movie_badge));
                posterCardHolder.getStatus2().setImageResource(R.drawable.ic_collection_outline);
                return;
            } else {
                // Single-title series and all other types fall through to the joined subtitle
                // below; resource 0 clears the status icon for the other types.
                if (getItem().type instanceof SeriesType) {
                    posterCardHolder.getStatus2().setImageResource(R.drawable.ic_series_outline);
                } else {
                    posterCardHolder.getStatus2().setImageResource(0);
                }
            }
        }
        String ageRating = getItem().ageLimit;
        if (ageRating == null) {
            ageRating = "";
        }
        // A non-empty age limit gets a plus sign unless it already contains one: "16" becomes
        // "16+", while "18+" stays as it is.
        if (ageRating.length() > 0) {
            if (!StringsKt.contains(ageRating, "+", false)) {
                ageRating = ageRating.concat("+");
            }
            arrayList.add(ageRating);
        }
        // Only items with episodes reach this block; the season icon replaces any earlier status
        // icon, and the episode count is added as a plural string.
        if (!noEpisodes) {
            posterCardHolder.getStatus2().setImageResource(R.drawable.ic_season_outline);
            ArrayList episodes = getItem().episodes;
            int episodeCount = episodes != null ? episodes.size() : 0;
            arrayList.add(resources.getQuantityString(R.plurals.number_of_episode_short, episodeCount, Integer.valueOf(episodeCount)));
        }
        if (getItem().fileSize != null) {
            Long fileSize = getItem().fileSize;
            fileSize.getClass();
            long sizeBytes = fileSize;
            String sizeText = "0 Б";
            // Sizes step by 1024: 2048 bytes shows "2" with the kilobyte suffix, and 5,242,880
            // shows "5" with the megabyte suffix. From 1,073,741,824 up one decimal is kept, so
            // 1,610,612,736 shows "1.5" (default-locale separator) with the gigabyte suffix.
            if (sizeBytes < 1024) {
                sizeText = formatNumber(sizeBytes).concat(" Б");
            } else if (1024 <= sizeBytes && sizeBytes < 1048576) {
                sizeText = formatNumber(sizeBytes / 1024.0d).concat(" КБ");
            } else if (1048576 <= sizeBytes && sizeBytes < 1073741824) {
                sizeText = formatNumber(sizeBytes / 1048576.0d).concat(" МБ");
            } else if (sizeBytes >= 1073741824) {
                sizeText = new DecimalFormat("#.#").format(sizeBytes / 1.073741824E9d);
                sizeText = sizeText.concat(" ГБ");
            }
            // The parts are joined with " | " in the order age rating, episode count, size; an
            // empty list leaves the subtitle blank.
            arrayList.add(sizeText);
        }
        ((TextView) subTitleBinding.getValue(posterCardHolder, PosterCardHolder.delegatedProperties[5])).setText(CollectionsKt.joinToString(arrayList, " | ", "", "", -1, "...", null));
    }
}
