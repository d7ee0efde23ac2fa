/*
 * A MaterialButton subclass that only forwards the code and XML-inflation constructors and adds no
 * behaviour of its own, so layouts can name it wherever the base button fits.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

/**
 * The invite dialog's primary button (ShareInviteFragment): a Material button the progress-button
 * library binds to, showing a spinner while a request runs.
 */
public class BindableView extends MaterialButton {
    public BindableView(Context context) {
        super(context);
    }

    public BindableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
