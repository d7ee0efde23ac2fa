/*
 * Adapts an AppCompatTextView to ViewHolderModel, passing 7 and the view to the parent
 * constructor. It forwards the minimum and maximum text size setters to static AppCompatTextView
 * helpers with the wrapped view.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewSizeAdapter extends ViewHolderModel {

    public final AppCompatTextView textView;

    public TextViewSizeAdapter(AppCompatTextView textView) {
        super(7, textView);
        this.textView = textView;
    }

    @Override
    public final void setMinTextSize(int minTextSize) {
        AppCompatTextView.e(textView, minTextSize);
    }

    @Override
    public final void setMaxTextSize(int maxTextSize) {
        AppCompatTextView.d(textView, maxTextSize);
    }
}
