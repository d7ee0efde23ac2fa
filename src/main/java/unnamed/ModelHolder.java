/*
 * bindView is empty: subclasses look up their own views, and rows without views need nothing.
 */
package unnamed;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

/** Base of the list models' holders; on its own it is the holder of a row that binds no views. */
public class ModelHolder extends EpoxyHolder {
    @Override
    protected void bindView(View itemView) {
    }
}
