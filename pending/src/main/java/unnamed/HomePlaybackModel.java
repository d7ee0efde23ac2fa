/*
 * Epoxy list model that binds one BlockItem to a program card: poster, logo, title, time label,
 * progress bar and program type icon. bindHolder and bindHolderBase both route to bindViews, and
 * unbind clears the listeners and images so a recycled holder keeps nothing from this item. Card
 * size is picked once per model from the screen width. Items whose origin is "channels" show EPG
 * progress and program type; all other items show watch progress, computed from position and
 * duration, and a time text.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import tv.evrodor.kartinatv.base.view.ProgressView;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.text.Regex;

public final class HomePlaybackModel extends EpoxyModelWithHolder implements GeneratedModel {
    /**
     * Must be set before binding, because getItem throws while it is still null.
     */
    public BlockItem item;
    public WrappedEpoxyModelClickListener onClick;
    /**
     * Used here only in equals, hashCode and toString.
     */
    public int tsValue;
    public final int widthPx;
    public final int heightPx;
    public final int paddingSmall;
    public final int paddingLarge;
    /**
     * Controls the visibility of both the logo and the title text; defaults to true.
     */
    public boolean showLogo;

    {
        // Reads the system configuration, not the activity's. A width of 600dp or more, or a
        // negative value, selects the larger 292x164 dp card; any other width selects 216x122 dp.
        int i = Resources.getSystem().getConfiguration().screenWidthDp;
        this.widthPx = (i < 0 || i >= 600) ? CommonUtils2.dpToPx(292) : CommonUtils2.dpToPx(216);
        int i2 = Resources.getSystem().getConfiguration().screenWidthDp;
        this.heightPx = (i2 < 0 || i2 >= 600) ? CommonUtils2.dpToPx(164) : CommonUtils2.dpToPx(122);
        // paddingSmall is 8dp and paddingLarge is 4dp; bindViews uses 4dp as the time label's left
        // padding for channel items and 8dp for all others.
        this.paddingSmall = CommonUtils2.dpToPx(8);
        this.paddingLarge = CommonUtils2.dpToPx(4);
        this.showLogo = true;
    }

    public final BlockItem getItem() {
        BlockItem blockItem = this.item;
        if (blockItem != null) {
            return blockItem;
        }
        // The call throws for an unset item, so the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558503;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // Registers with the controller before the base validation step runs.
        controller.addInternal(this);
        super.addWithValidation(controller);
    }

    @Override
    public final void bindHolderBase(ModelHolder holder) {
        bindViews((ProgramCardViewHolder) holder);
    }

    @Override
    public final ModelHolder createNewHolder() {
        return new ProgramCardViewHolder();
    }

    @Override
    public final ListModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(Object holder) {
        ProgramCardViewHolder programCardViewHolder = (ProgramCardViewHolder) holder;
        // Clearing the listeners keeps a recycled view from calling back into this model.
        programCardViewHolder.getParentView().setOnClickListener(null);
        programCardViewHolder.getParentView().setOnFocusChangeListener(null);
        ImageLoader.clear((ImageView) programCardViewHolder.posterView.getValue(programCardViewHolder, ProgramCardViewHolder.delegatedProperties[1]));
        ImageLoader.clear((ImageView) programCardViewHolder.logoView.getValue(programCardViewHolder, ProgramCardViewHolder.delegatedProperties[2]));
        ImageLoader.clear(programCardViewHolder.getProgramTypeView());
    }

    @Override
    public final void warnChangedOnBind(int previouslyBoundPosition, Object holder) {
        // Both warn methods pass to the base check a message that says when the change happened.
        validateUnchanged(previouslyBoundPosition, "The model was changed during the bind call.");
    }

    @Override
    public final void warnChangedBeforeBind(int v, Object holder) {
        validateUnchanged(v, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void bindHolder(Object holder) {
        bindViews((ProgramCardViewHolder) holder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof HomePlaybackModel) || !super.equals(other)) {
            return false;
        }
        HomePlaybackModel homePlaybackModel = (HomePlaybackModel) other;
        BlockItem blockItem = this.item;
        // onClick is compared only by whether it is present, so two models holding different
        // non-null listeners are still equal.
        if ((blockItem != null ? !blockItem.equals(homePlaybackModel.item) : homePlaybackModel.item != null) || this.tsValue != homePlaybackModel.tsValue || this.showLogo != homePlaybackModel.showLogo || (this.onClick == null) != (homePlaybackModel.onClick == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes in the same fields equals compares (item, tsValue, showLogo and presence of
        // onClick), each with a factor of 31.
        int iHashCode = super.hashCode() * 28629151;
        BlockItem blockItem = this.item;
        return ((((((((iHashCode + (blockItem != null ? blockItem.hashCode() : 0)) * 31) + this.tsValue) * 31) + (this.showLogo ? 1 : 0)) * 31) + (this.onClick != null ? 1 : 0)) * 31);
    }

    @Override
    public final String toString() {
        // onFocus is always printed as null, because the model holds no focus listener.
        return "HomePlaybackModel_{item=" + this.item + ", tsValue=" + this.tsValue + ", showLogo=" + this.showLogo + ", onClick=" + this.onClick + ", onFocus=null}" + super.toString();
    }

    /**
     * Sets the click listener, clears focus handling and loads the poster with rounded top
     * corners, then branches on whether the item's origin is "channels".
     */
    public final void bindViews(final ProgramCardViewHolder holder) {
        BoundView boundView = holder.timeView;
        BoundView boundView2 = holder.titleView;
        BoundView boundView3 = holder.logoView;
        BoundView boundView4 = holder.progressView;
        BoundView boundView5 = holder.epgTitleView;
        holder.getParentView().setOnClickListener(this.onClick);
        holder.getParentView().setOnFocusChangeListener(null);
        String str = getItem().resolveTitle();
        ImageView imageView = (ImageView) holder.posterView.getValue(holder, ProgramCardViewHolder.delegatedProperties[1]);
        Lazy serializer = ImageUrls.lazyInstance$delegate;
        String str2 = getItem().origin;
        // The poster URL is built from the card size, the resolved title and the origin.
        final String strBuildImageUrl = ImageUrls.buildImageUrl(this.widthPx, this.heightPx, str, str2);
        Object definitionObject = strBuildImageUrl;
        // Poster loading is skipped entirely when no activity context can be found for the view.
        Context context = AppUtils.findActivityContext(imageView);
        if (context != null) {
            int dimensionPixelSize = context.getResources().getDimensionPixelSize(2131165415);
            ImageRequestManager requestManager = com.bumptech.glide.a.c(context);
            // Fall back to the placeholder drawable when there is no image URL
            Object model = definitionObject == null || strBuildImageUrl.length() == 0 ? Integer.valueOf(2131231375) : definitionObject;
            ((ImageRequestBuilder) new ImageRequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(model).applyDefaults()).apply(ImageRequestOptions.withTransformation(new CornerTransformation(dimensionPixelSize, CornerType.TOP))).transition(ImageUrls.getLazyInstance()).into(imageView);
        }
        ((ImageView) boundView3.getValue(holder, ProgramCardViewHolder.delegatedProperties[2])).setVisibility(this.showLogo ? 0 : 8);
        ImageLoader.load((ImageView) boundView3.getValue(holder, ProgramCardViewHolder.delegatedProperties[2]), getItem().logo);
        ((TextView) boundView2.getValue(holder, ProgramCardViewHolder.delegatedProperties[3])).setVisibility(this.showLogo ? 0 : 8);
        ((TextView) boundView2.getValue(holder, ProgramCardViewHolder.delegatedProperties[3])).setText(getItem().title);
        // Channel items show the program type view; for all other items it is hidden here and
        // hidden again at the end.
        boolean zC = Intrinsics.areEqual(getItem().origin, "channels");
        holder.getProgramTypeView().setVisibility(zC ? 0 : 8);
        TextView textView = (TextView) boundView.getValue(holder, ProgramCardViewHolder.delegatedProperties[6]);
        int i3;
        // Channel items get 4dp of left padding on the time label and all other items get 8dp; the
        // other three sides keep their values.
        if (!zC) {
            i3 = this.paddingSmall;
        } else {
            i3 = this.paddingLarge;
        }
        textView.setPadding(i3, textView.getPaddingTop(), textView.getPaddingRight(), textView.getPaddingBottom());
        if (zC) {
            // The channel branch fills the progress, EPG title, EPG time and type from the item,
            // then returns before the watch-progress code.
            ImageLoader.bindProgress((ProgressView) boundView4.getValue(holder, ProgramCardViewHolder.delegatedProperties[8]), getItem(), true);
            ImageLoader.bindEpgTitle((TextView) boundView5.getValue(holder, ProgramCardViewHolder.delegatedProperties[4]), getItem().epg);
            ((TextView) boundView.getValue(holder, ProgramCardViewHolder.delegatedProperties[6])).setText(ImageLoader.formatEpgTime(getItem().epg, 0));
            ImageLoader.bindType(holder.getProgramTypeView(), getItem().type);
            return;
        }
        // A non-positive position, or a null or non-positive duration, becomes null, which yields
        // zero progress and a hidden progress bar.
        long position = getItem().position;
        Long l = position;
        if (position <= 0) {
            l = null;
        }
        Long l2 = getItem().duration;
        if (l2 == null || l2.longValue() <= 0) {
            l2 = null;
        }
        float f;
        if (l == null || l2 == null) {
            f = 0.0f;
        } else {
            // Percentage watched: position 300 with duration 1200 gives 300*100/1200 = 25.0; a
            // result that is not above 0 becomes 0.
            float fLongValue = (l.longValue() * 100.0f) / l2.longValue();
            f = ((float) 0) < fLongValue ? fLongValue : 0.0f;
        }
        ((ProgressView) boundView4.getValue(holder, ProgramCardViewHolder.delegatedProperties[8])).setVisibility(f > 0.0f ? 0 : 8);
        ((ProgressView) boundView4.getValue(holder, ProgramCardViewHolder.delegatedProperties[8])).setProgress(f);
        ((TextView) boundView5.getValue(holder, ProgramCardViewHolder.delegatedProperties[4])).setText(getItem().epg.proportions);
        // The time text prefers the EPG timeString. If that is null or empty, the text falls back
        // to the formatted position, and to "" when the position is not positive.
        TextView textView2 = (TextView) boundView.getValue(holder, ProgramCardViewHolder.delegatedProperties[6]);
        String str3 = getItem().epg.timeString;
        if (str3 == null || str3.length() == 0) {
            str3 = null;
        }
        if (str3 == null) {
            long position2 = getItem().position;
            Long l4 = position2;
            if (position2 <= 0) {
                l4 = null;
            }
            if (l4 != null) {
                long jLongValue = l4.longValue();
                Regex dateFormatHolder = UiUtils.INSTANCE.getNON_WORD_PATTERN();
                // The position is scaled by 1000 before it goes to formatMillis, so 90 becomes
                // 90000.
                str3 = TimeFormatter.formatMillis(jLongValue * 1000);
            } else {
                str3 = null;
            }
            if (str3 == null) {
                str3 = "";
            }
        }
        textView2.setText(str3);
        holder.getProgramTypeView().setVisibility(8);
    }
}
