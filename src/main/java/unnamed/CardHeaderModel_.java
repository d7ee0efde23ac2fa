/*
 * A search-results header row that binds its title and top spacing to the TextView of its layout.
 */
package unnamed;

import android.widget.TextView;

/** Section header of the search results: a title with {@code spacing} pixels above it. */
public final class CardHeaderModel_ extends SearchRowModel<TextView> {
    public String title;
    public int spacing;

    public final CardHeaderModel_ withTitle(String title) {
        this.checkMutable();
        this.title = title;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // R.layout.search_card_header
        return 2131558688;
    }

    @Override
    public void bind(TextView view) {
        super.bind(view);
        view.setText(this.title);
        // Only the top padding changes; the other three sides keep the view's current values.
        view.setPadding(view.getPaddingLeft(), this.spacing, view.getPaddingRight(), view.getPaddingBottom());
    }
}
