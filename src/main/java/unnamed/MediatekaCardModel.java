/*
 * Binds only the title into the platform's single-line list item layout, after the base binding
 * runs.
 */
package unnamed;

import android.widget.TextView;

/** A VOD item card of the my-list screen: the item's title. */
public final class MediatekaCardModel extends SearchRowModel<TextView> {
    public String imageUrl;
    public String title;
    public String logo;

    @Override
    protected int getDefaultLayout() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public void bind(TextView view) {
        super.bind(view);
        // A null title shows an empty row.
        view.setText(this.title);
    }
}
