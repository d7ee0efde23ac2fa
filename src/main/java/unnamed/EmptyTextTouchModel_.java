/*
 * A search list row that puts its text field into the TextView each time it is bound, after the
 * parent model's own binding.
 */
package unnamed;

import android.widget.TextView;

/** The message row shown when a search found nothing. */
public final class EmptyTextTouchModel_ extends SearchRowModel<TextView> {
    public String text;

    @Override
    protected int getDefaultLayout() {
        // R.layout.search_empty_text
        return 2131558690;
    }

    @Override
    public void bind(TextView view) {
        super.bind(view);
        view.setText(this.text);
    }
}
