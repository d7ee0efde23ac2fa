/*
 * Holds already-found views of one layout, so the screen reaches them through fields instead of
 * repeated lookups. The constructor only stores the references it is given. getRoot returns the
 * LinearLayout that holds them, which is what the screen attaches or shows.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * View binding of the subscription terms block of the billing screen: its button, title, price and
 * the toggle group of the payment periods. BillingActivity finds the views and builds it.
 */
public final class CompositeHolder implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton termsButton;
    public final AppCompatTextView title;
    public final AppCompatTextView priceText;
    public final MaterialButtonToggleGroup toggleGroup;
    /** The layout variant the binding was built for. */
    public final int kind;

    /**
     * Only stores references and inflates or finds nothing. Which views end up here, and whether
     * they sit under root, is up to the caller.
     */
    public CompositeHolder(LinearLayout root, MaterialButton termsButton, AppCompatTextView title,
                           AppCompatTextView price, MaterialButtonToggleGroup toggleGroup, int kind) {
        this.root = root;
        this.termsButton = termsButton;
        this.title = title;
        this.priceText = price;
        this.toggleGroup = toggleGroup;
        this.kind = kind;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
