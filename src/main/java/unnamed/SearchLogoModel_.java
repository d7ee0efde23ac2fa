/*
 * An Epoxy model over a single ImageView. Each bind resizes and spaces the view from its fields
 * and has Glide load the poster. unbind clears that Glide request before the base unbind runs.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * A search result poster of {@code size}, with {@code margins} at its sides. The poster is loaded
 * from {@code poster}; {@code logo} and {@code origin} name the result's source.
 */
public final class SearchLogoModel_ extends SearchRowModel<ImageView> {
    public String logo;
    public String poster;
    public String origin;
    public PosterSize size;
    public Margins margins;

    @Override
    protected int getDefaultLayout() {
        // R.layout.search_logo_item
        return 2131558692;
    }

    @Override
    public void bind(ImageView view) {
        super.bind(view);
        // The cast requires margin-capable layout params from the parent. The params are changed
        // in place and set again so the new size and margins get laid out.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMarginStart(this.margins.getStart());
        params.setMarginEnd(this.margins.getEnd());
        params.width = this.size.width;
        params.height = this.size.height;
        view.setLayoutParams(params);
        // origin becomes the accessibility label of the poster.
        view.setContentDescription(this.origin);
        Glide.with(view).load(this.poster).into(view);
    }

    @Override
    public void unbind(ImageView view) {
        // Clearing cancels any unfinished load, so a recycled view cannot later receive this
        // poster.
        Glide.with(view).clear(view);
        super.unbind(view);
    }
}
