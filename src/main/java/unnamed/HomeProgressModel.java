/*
 * An Epoxy model that builds its own three-child column in code instead of inflating its default
 * layout, and binds an item's title, watched time and progress bar into it by child position.
 * Equality and the hash cover the item's position, duration and title along with Epoxy's own
 * fields, so Epoxy rebinds the card when one of those changes.
 */
package unnamed;

import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Objects;

import com.airbnb.epoxy.EpoxyModel;
import tv.evrodor.kartinatv.base.view.ProgressView;
import tv.evrodor.kartinatv.home.db.BlockItem;

/**
 * One catalogue item of the home "playback" (continue watching) carousel, bound as the pending
 * HomePlaybackModel binds a non-channel item: its title, the watched time (the item's position) and
 * a bar of the watched part (position * 100 / duration, shown when above 0). A click opens the item
 * to play on from there.
 */
public final class HomeProgressModel extends EpoxyModel<LinearLayout> {
    public final BlockItem item;
    public final View.OnClickListener onClick;

    public HomeProgressModel(String id, BlockItem item, HomeScreenDelegate delegate) {
        this.id(id);
        this.item = item;
        this.onClick = view -> delegate.playItem(item, true);
    }

    @Override
    protected int getDefaultLayout() {
        return android.R.layout.simple_list_item_2;
    }

    /** The title, the watched time and the progress bar under each other. */
    @Override
    public View buildView(ViewGroup parent) {
        // Children are added in the order bind reads them (0 the title, 1 the time, 2 the bar);
        // reordering them here means changing the indexes in bind.
        LinearLayout card = new LinearLayout(parent.getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.addView(new TextView(parent.getContext()));
        card.addView(new TextView(parent.getContext()));
        // The bar fills the width at 4 dp high; the two text views get the column's default layout
        // params.
        card.addView(new ProgressView(parent.getContext()),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils2.dpToPx(4)));
        return card;
    }

    @Override
    public void bind(LinearLayout card) {
        super.bind(card);
        // Position goes to formatElapsedTime, which takes seconds: 1800 shows as 30:00, 3725 as
        // 1:02:05, and 0 shows as empty text.
        long position = this.item.getPosition();
        Long duration = this.item.getDuration();
        // E.g. position 1800 with duration 3600 gives 1800 * 100 / 3600 = 50.0; a null or zero
        // duration, or a position of 0, gives 0 instead of dividing.
        float percent = position > 0 && duration != null && duration > 0 ? position * 100.0f / duration : 0.0f;
        ((TextView) card.getChildAt(0)).setText(this.item.getTitle());
        ((TextView) card.getChildAt(1)).setText(position > 0 ? DateUtils.formatElapsedTime(position) : "");
        ProgressView bar = (ProgressView) card.getChildAt(2);
        // Hidden at 0 percent so an unstarted item shows no empty bar; the progress is still set,
        // so a reused card does not keep an earlier value.
        bar.setVisibility(percent > 0.0f ? View.VISIBLE : View.GONE);
        bar.setProgress(percent);
        // The listener captured the constructor's item, so a click opens the item this model was
        // built with.
        card.setOnClickListener(this.onClick);
    }

    @Override
    public void unbind(LinearLayout card) {
        card.setOnClickListener(null);
        super.unbind(card);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // super.equals compares Epoxy's own fields such as the id, so two models for the same item
        // with different ids are not equal.
        if (!(o instanceof HomeProgressModel) || !super.equals(o)) return false;
        HomeProgressModel that = (HomeProgressModel) o;
        // onClick is left out, so models that differ only in their delegate count as equal and are
        // not rebound.
        return Objects.equals(this.item.getPosition(), that.item.getPosition())
                && Objects.equals(this.item.getDuration(), that.item.getDuration())
                && Objects.equals(this.item.getTitle(), that.item.getTitle());
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal models have equal hashes.
        return Objects.hash(super.hashCode(), this.item.getPosition(), this.item.getDuration(), this.item.getTitle());
    }
}
