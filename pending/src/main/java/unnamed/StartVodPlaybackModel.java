/*
 * Epoxy model for one video card with a progress bar. It binds a VodVideo and a click listener
 * into a StartVodPlaybackHolder and loads a sized poster with a logo overlay. Poster size and
 * padding are fixed when the model is built, from the system screen configuration. The video must
 * be set before any bind, since every read goes through getVideo. unbindModel undoes the listener
 * and image loads that bindViews sets up, and equals and hashCode cover the video but only whether
 * a listener is set.
 */
package unnamed;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import tv.evrodor.kartinatv.base.view.ForegroundImageView;
import tv.evrodor.kartinatv.base.view.ProgressView;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import kotlin.text.StringsKt;
import kotlin.Lazy;

public final class StartVodPlaybackModel extends HolderModel implements GeneratedModelContract {
    /**
     * Only whether this is null counts in equals and hashCode, so swapping one listener for
     * another does not mark the model changed.
     */
    public ModelClickListener onClick;
    public VodVideo video;
    public final int posterWidth;
    public final int posterHeight;
    public final int horizontalPadding;
    public final int verticalPadding;

    /**
     * Sizes come from the system configuration at construction time, so a model built before a
     * screen change keeps its old sizes.
     */
    public StartVodPlaybackModel() {
        int screenWidthDp = Resources.getSystem().getConfiguration().screenWidthDp;
        int compact = 0;
        // A width from 0 to 599 dp counts as compact and gives a 216 by 122 dp poster; wider
        // screens get 292 by 164 dp.
        if (screenWidthDp >= 0 && screenWidthDp < 600) {
            compact = 1;
        }
        this.posterWidth = compact != 0 ? CommonUtils2.dpToPx(216) : CommonUtils2.dpToPx(292);
        int screenWidthDp2 = Resources.getSystem().getConfiguration().screenWidthDp;
        this.posterHeight = (screenWidthDp2 >= 0 && screenWidthDp2 < 600 ? 1 : 0) != 0 ? CommonUtils2.dpToPx(122) : CommonUtils2.dpToPx(164);

        // A smallest width of 600 dp or more counts as a tablet, which gets 4 and 14 dp padding
        // instead of 3 and 10 dp.
        boolean isTablet = Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
        this.horizontalPadding = CommonUtils2.floatDpToPx(isTablet ? 4.0F : 3.0F);
        this.verticalPadding = CommonUtils2.floatDpToPx(isTablet ? 14.0F : 10.0F);
    }

    /**
     * Fills a holder that may be reused. It clears any earlier foreground request first, then sets
     * the listener, texts, progress, poster and logo overlay.
     */
    public final void bindViews(StartVodPlaybackHolder holder) {
        ForegroundImageView foregroundImageView;
        ForegroundImageView foregroundImageView2;
        ImageView poster = holder.getPoster();
        foregroundImageView = poster instanceof ForegroundImageView ? (ForegroundImageView) poster : null;
        if (foregroundImageView != null) {
            foregroundImageView.foregroundRequest = null;
        }
        ((ViewGroup) holder.container.getValue(holder, StartVodPlaybackHolder.delegatedProperties[0])).setOnClickListener(this.onClick);
        TextView textView = (TextView) holder.title.getValue(holder, StartVodPlaybackHolder.delegatedProperties[2]);
        // The title prefers programTitle and falls back to the video name.
        String title = getVideo().programTitle;
        if (title == null) {
            title = getVideo().name;
        }
        textView.setText(title);
        String subtitle = "";
        String programTitle = getVideo().programTitle;
        // Empty strings are treated like null, so only non-empty titles take part in the subtitle.
        if (programTitle == null || programTitle.length() <= 0) {
            programTitle = null;
        }
        String episodeTitle = getVideo().episodeTitle;
        if (episodeTitle == null || episodeTitle.length() <= 0) {
            episodeTitle = null;
        }
        if (episodeTitle != null && programTitle != null) {
            // Removes every "programTitle: " prefix from the episode title before joining it with
            // the name. For example, "Show: Pilot" with program "Show" becomes "Pilot".
            subtitle = gg2.concat(StringsKt.replace(episodeTitle, programTitle.concat(": "), "", false), ", ", getVideo().name);
        } else {
            Long startPosition = getVideo().position;
            // With no episode subtitle, a non-negative position is shown as a formatted duration;
            // otherwise the subtitle stays empty.
            if (startPosition != null && startPosition.longValue() >= 0L) {
                subtitle = TimeFormatter.formatDuration(startPosition);
            }
        }
        ((TextView) holder.subtitle.getValue(holder, StartVodPlaybackHolder.delegatedProperties[3])).setText(subtitle);
        Long durationValue = getVideo().duration;
        // A missing or non-positive duration becomes 1, which avoids division by zero. A missing
        // or negative position becomes 0, so position 30 with duration 120 gives 25 percent
        // progress.
        long duration = (durationValue != null && durationValue.longValue() > 0L) ? durationValue.longValue() : 1L;
        Long positionValue = getVideo().position;
        long position = (positionValue != null && positionValue.longValue() >= 0L) ? positionValue.longValue() : 0L;
        ((ProgressView) holder.progress.getValue(holder, StartVodPlaybackHolder.delegatedProperties[4])).setProgress(position * 100.0f / duration);
        int width = this.posterWidth;
        int height = this.posterHeight;
        ImageView posterView = holder.getPoster();
        Lazy lazyInstance = ImageUrls.lazyInstance$delegate;
        VodVideo video = getVideo();
        // Prefer a non-empty thumbnail URL, fall back to the poster image.
        String imageUrl = null;
        ImageRef thumbnail = video.thumbnail;
        if (thumbnail != null) {
            imageUrl = thumbnail.url();
            if (imageUrl != null && imageUrl.length() <= 0) {
                imageUrl = null;
            }
        }
        if (imageUrl == null) {
            ImageRef posterImage = video.poster;
            if (posterImage != null) {
                imageUrl = posterImage.url();
            }
        }
        // The chosen URL is normalized and then sized to this model's poster width and height
        // before it is loaded.
        String normalizedUrl = ImageUrls.normalizeUrl(imageUrl);
        ImageLoader.load(posterView, ImageUrls.buildImageUrl(width, height, normalizedUrl, "startru"));
        ImageView posterView2 = holder.getPoster();
        foregroundImageView2 = posterView2 instanceof ForegroundImageView ? (ForegroundImageView) posterView2 : null;
        // Only a ForegroundImageView can show the logo overlay, so other poster views stop here.
        if (foregroundImageView2 == null) {
            return;
        }
        String logoUrl = ImageUrls.logoUrl("startru");
        int vertical = this.verticalPadding;
        int horizontal = this.horizontalPadding;
        // The logo is inset by the horizontal padding and by vertical plus horizontal padding. On
        // a phone that is 3 dp and 13 dp, converted to pixels.
        ImageLoader.loadForeground(foregroundImageView2, logoUrl, horizontal, vertical + horizontal);
    }

    /**
     * Throws through PropertyChecks when video has not been set, so video must be assigned before
     * binding.
     */
    public final VodVideo getVideo() {
        VodVideo video = this.video;
        if (video == null) {
            PropertyChecks.throwUninitialized("video");
            throw null;
        }
        return video;
    }

    @Override
    public final void onPostBind(int i, Object obj) {
        // Fails if the model was changed while it was being bound.
        validateUnchanged(i, "The model was changed during the bind call.");
    }

    @Override
    public final void onPreBind(int i, Object obj) {
        // Fails if the model was changed after it was added to the controller and before binding.
        validateUnchanged(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void addTo(EpoxyController modelController) {
        // Registers the model with the controller, then runs the validation that the pre-bind and
        // post-bind checks depend on.
        modelController.addInternal(this);
        addWithValidation(modelController);
    }

    @Override
    public final void bindModel(Object obj) {
        bindViews((StartVodPlaybackHolder) obj);
    }

    /**
     * Equal when the base state and the video match and both listeners are either set or unset.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StartVodPlaybackModel) || !super.equals(obj)) {
            return false;
        }
        StartVodPlaybackModel startVodPlaybackModel = (StartVodPlaybackModel) obj;
        VodVideo video = this.video;
        if (video == null ? startVodPlaybackModel.video != null : !video.equals(startVodPlaybackModel.video)) {
            return false;
        }
        return (this.onClick == null) == (startVodPlaybackModel.onClick == null);
    }

    public final int hashCode() {
        int hashCode = super.hashCode();
        VodVideo video = this.video;
        // Uses the same inputs as equals, with the listener adding only 1 or 0, so equal models
        // always hash alike.
        return (((video != null ? video.hashCode() : 0) + (hashCode * 28629151)) * 31) + (this.onClick != null ? 1 : 0);
    }

    @Override
    public final int layoutRes() {
        return 2131558546;
    }

    @Override
    public final Item2 withId(long id) {
        // Returns this model so the call can be chained as this type.
        super.withId(id);
        return this;
    }

    @Override
    public final void unbindModel(Object obj) {
        StartVodPlaybackHolder holder = (StartVodPlaybackHolder) obj;
        ((ViewGroup) holder.container.getValue(holder, StartVodPlaybackHolder.delegatedProperties[0])).setOnClickListener(null);
        ImageLoader.clear(holder.getPoster());
        ImageView poster = holder.getPoster();
        ForegroundImageView foregroundImageView = poster instanceof ForegroundImageView ? (ForegroundImageView) poster : null;
        if (foregroundImageView == null) {
            return;
        }
        foregroundImageView.foregroundRequest = null;
    }

    public final String toString() {
        return "StartVodPlaybackModel_{video=" + this.video + ", onClick=" + this.onClick + "}" + super.toString();
    }

    @Override
    public final void bindHolder(EpoxyHolder holder) {
        bindViews((StartVodPlaybackHolder) holder);
    }

    @Override
    public final EpoxyHolder createHolder() {
        return new StartVodPlaybackHolder();
    }
}
