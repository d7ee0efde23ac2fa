/*
 * Binds a SliderInfo into a slider item view for an Epoxy list. Epoxy creates a SliderHolder
 * through buildNewHolder, sizes its image from info.size through applySize, then fills the image,
 * title, countries line, description and two optional info lines in bindView. equals and hashCode
 * decide whether a rebuilt model counts as changed, and the pre- and post-bind hooks check that
 * the model was not altered between being added and being bound. info must be set before any bind
 * or size call, because every read goes through requireInfo. unbind undoes the click listener and
 * image work done in bindView.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Objects;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

/**
 * Epoxy model that binds a SliderInfo to the slider_item layout.
 */
public final class SliderEpoxyModel extends EpoxyModelWithHolder implements GeneratedModelCallbacks {

    /**
     * Must be set before binding or sizing; bindView and applyImageSize read it only through
     * requireInfo, which throws while it is null.
     */
    public SliderInfo info;

    /**
     * Set on the root view in bindView and removed in unbind; a null value leaves the root with no
     * click listener.
     */
    public WrappedEpoxyModelClickListener onClick;

    /**
     * Returns info, or throws the uninitialized-property exception naming "info" when it has not
     * been set.
     */
    public final SliderInfo requireInfo() {
        SliderInfo sliderInfo = this.info;
        if (sliderInfo != null) {
            return sliderInfo;
        }
        Intrinsics.throwUninitializedPropertyAccessException("info");
        // Keeps the method from completing without a return value.
        throw null;
    }

    @Override
    public final String toString() {
        return "SliderModel_{info=" + this.info + ", onClick=" + this.onClick + "}" + super.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // super.equals must also agree, so state held by the base model class counts as well as
        // info and onClick.
        if (!(obj instanceof SliderEpoxyModel) || !super.equals(obj)) {
            return false;
        }
        SliderEpoxyModel that = (SliderEpoxyModel) obj;
        SliderInfo info = this.info;
        // onClick is compared only by presence, so swapping one listener for another does not
        // count as a change.
        return (info != null ? info.equals(that.info) : that.info == null) && (this.onClick == null) == (that.onClick == null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        SliderInfo info = this.info;
        // Matches equals: onClick adds only 1 or 0.
        return (((result + (info != null ? info.hashCode() : 0)) * 31) + (this.onClick != null ? 1 : 0));
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.slider_item;
    }

    @Override
    public final void onPostBind(int position, Object holder) {
        // Fails if the model was modified while it was being bound.
        checkUnchanged(position, "The model was changed during the bind call.");
    }

    @Override
    public final void onPreBind(int position, Object holder) {
        checkUnchanged(position, "The model was changed between being added to the controller and being bound.");
    }

    /**
     * Calls the parent's withId for its side effect and returns this same instance.
     */
    @Override
    public final EpoxyModel withId(long j) {
        super.withId(j);
        return this;
    }

    @Override
    public final void addTo(EpoxyController buildModelVar) {
        // The model is registered with the controller before validation runs.
        buildModelVar.addInternal(this);
        addWithValidation(buildModelVar);
    }

    /**
     * Tells Epoxy to save and restore the view state of this item when its view is recycled.
     */
    @Override
    public final boolean shouldSaveViewState() {
        return true;
    }

    @Override
    public final EpoxyHolder buildNewHolder() {
        // Each holder is a SliderHolder, which is why bind, unbind and the size hooks cast to it.
        return new SliderHolder();
    }

    /**
     * Both bind entry points delegate to bindView, so either path produces the same binding.
     */
    @Override
    public final void bind(Object obj) {
        bindView((SliderHolder) obj);
    }

    @Override
    public final void bindHolder(EpoxyHolder holder) {
        bindView((SliderHolder) holder);
    }

    public final void bindView(SliderHolder holder) {
        ((ViewGroup) holder.rootView.getValue(holder, SliderHolder.PROPERTIES[0])).setOnClickListener(this.onClick);
        ImageView viewName = holder.image();
        Lazy lazy = ImageUrls.lazyInstance;
        // The URL requests the image at the same width and height that applyImageSize gives the
        // view.
        ImageLoader.load(viewName, ImageUrls.buildImageUrl(requireInfo().size.width, requireInfo().size.height, requireInfo().imageId, requireInfo().imageType));
        ((TextView) holder.titleView.getValue(holder, SliderHolder.PROPERTIES[2])).setText(requireInfo().title);

        TextView viewName2 = (TextView) holder.countriesView.getValue(holder, SliderHolder.PROPERTIES[3]);

        // The list is read once and shared by both branches; when it is empty, the loops add
        // nothing, so the hidden view gets empty text.
        ArrayList imdbCountries = requireInfo().countries;
        // The countries line is hidden when the list is empty.
        viewName2.setVisibility(((imdbCountries.isEmpty() ? null : Boolean.TRUE) != null) ? View.VISIBLE : View.GONE);
        Context viewName3 = viewName2.getContext();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Wide screens separate entries with a bar, narrow ones with a dot image.
        if (Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600) {
            // i counts entries so the last one can be found; the negative check throws if the
            // count overflows.
            int i = 0;
            for (Object obj2 : imdbCountries) {
                int next = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                builder.append((String) obj2);
                // A separator goes only between entries, so ["A","B"] gives "A  |  B".
                if (i < imdbCountries.size() - 1) {
                    builder.append((CharSequence) "  |  ");
                }
                i = next;
            }
            // setText always replaces the previous text, so a recycled view never keeps the
            // countries of an earlier item.
            viewName2.setText((CharSequence) builder);
        } else {
            int i2 = 0;
            for (Object str : imdbCountries) {
                int next = i2 + 1;
                if (i2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                builder.append((String) str);
                // As in the wide branch, the last entry gets no separator, so a single country
                // shows no dot.
                if (i2 < imdbCountries.size() - 1) {
                    // The five spaces are appended first so that the span offsets, counted back
                    // from the new end, fall inside them; flag 33 is
                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                    builder.append((CharSequence) "     ");
                    // The dot covers the middle of the five spaces. "A" plus five spaces has
                    // length 6, so the span is [3,4).
                    builder.setSpan(
                            new CenteredImageSpan(Objects.requireNonNull(viewName3), R.drawable.dot_middle),
                            builder.length() - 3,
                            builder.length() - 2,
                            33);
                }
                i2 = next;
            }
            viewName2.setText((CharSequence) builder);
        }

        // Unlike this emptiness check, the firstInfo and secondInfo lines below test only for
        // null, so an empty string keeps those lines and their icons visible.
        String str2 = requireInfo().description;
        // A null or empty description hides the view, but its text is still set below.
        if (str2 == null || str2.length() == 0) {
            ((TextView) holder.descriptionView.getValue(holder, SliderHolder.PROPERTIES[4])).setVisibility(View.GONE);
        } else {
            ((TextView) holder.descriptionView.getValue(holder, SliderHolder.PROPERTIES[4])).setVisibility(View.VISIBLE);
        }
        ((TextView) holder.descriptionView.getValue(holder, SliderHolder.PROPERTIES[4])).setText(requireInfo().description);
        ((TextView) holder.firstInfoView.getValue(holder, SliderHolder.PROPERTIES[5])).setText(requireInfo().firstInfo);
        ((TextView) holder.firstInfoView.getValue(holder, SliderHolder.PROPERTIES[5])).setVisibility(requireInfo().firstInfo != null ? View.VISIBLE : View.GONE);
        ((TextView) holder.firstInfoIcon.getValue(holder, SliderHolder.PROPERTIES[6])).setVisibility(requireInfo().firstInfo != null ? View.VISIBLE : View.GONE);
        ((TextView) holder.secondInfoView.getValue(holder, SliderHolder.PROPERTIES[7])).setText(requireInfo().secondInfo);
        ((TextView) holder.secondInfoView.getValue(holder, SliderHolder.PROPERTIES[7])).setVisibility(requireInfo().secondInfo != null ? View.VISIBLE : View.GONE);
        ((TextView) holder.secondInfoIcon.getValue(holder, SliderHolder.PROPERTIES[8])).setVisibility(requireInfo().secondInfo != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void unbind(Object obj) {
        // Removing the listener keeps a recycled view from firing this model's onClick, and the
        // image view is passed to ImageLoader.clear.
        SliderHolder holder = (SliderHolder) obj;
        ((ViewGroup) holder.rootView.getValue(holder, SliderHolder.PROPERTIES[0])).setOnClickListener(null);
        ImageLoader.clear(holder.image());
    }

    @Override
    public final void applySize(Object obj) {
        // Both size hooks delegate to applyImageSize, so either path sizes the image in the same
        // way.
        applyImageSize((SliderHolder) obj);
    }

    @Override
    public final void applySizeToHolder(EpoxyHolder obj) {
        applyImageSize((SliderHolder) obj);
    }

    /**
     * Requires the image view to already have layout params; the same width and height are used to
     * build the image URL in bindView.
     */
    public final void applyImageSize(SliderHolder holder) {
        // Writes directly into the existing layout params.
        holder.image().getLayoutParams().width = requireInfo().size.width;
        holder.image().getLayoutParams().height = requireInfo().size.height;
    }
}
