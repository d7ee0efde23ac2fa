/*
 * Base for view callbacks: detach and state changes must be handled, while attach is optional and
 * does nothing by default.
 */
package unnamed;

import android.view.View;

public abstract class ViewEventListener {


    public abstract void onViewDetached(View view);


    public void onViewAttached(View view) {}


    public abstract void onViewStateChanged(View view, int visibility);
}
