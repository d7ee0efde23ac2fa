/*
 * A search list model that binds a history entry into a TextView. After the base class binds, the
 * view's text is set to the model's text, and a null text clears the view.
 */
package unnamed;

import android.widget.TextView;

/** A search history row: the stored query as text. */
public final class TextModel_ extends SearchRowModel<TextView> {
    public String text;

    @Override
    protected int getDefaultLayout() {
        // R.layout.search_history_text
        return 2131558689;
    }

    @Override
    public void bind(TextView view) {
        super.bind(view);
        view.setText(this.text);
    }
}
