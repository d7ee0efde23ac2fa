/*
 * Adapts a Kotlin function to a view click listener.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** A view click listener that hands the clicked view to action. */
public final class ClickListenerAdapter implements View.OnClickListener {
    public final Function1<View, Object> action;

    public ClickListenerAdapter(Function1<View, Object> action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // The function's result is dropped; onClick returns nothing.
        action.invoke(view);
    }
}
