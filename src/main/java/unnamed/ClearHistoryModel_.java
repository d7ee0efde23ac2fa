/*
 * A search row model that only supplies its layout, adding no bound data.
 */
package unnamed;

import android.widget.TextView;

/** The clear-history row under the search history; its label comes from the layout. */
public final class ClearHistoryModel_ extends SearchRowModel<TextView> {
    @Override
    protected int getDefaultLayout() {
        // R.layout.search_clear_history
        return 2131558691;
    }
}
