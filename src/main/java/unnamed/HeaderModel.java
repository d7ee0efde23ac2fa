/*
 * An Epoxy model that shows a title in the platform's one-line list item layout, whose root is a
 * TextView.
 */
package unnamed;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;

/** A home dashboard block's header: the block title above its carousel. */
public final class HeaderModel extends EpoxyModel<TextView> {
    public String title = "";

    public final void setTitle(String title) {
        // Called before the change, so Epoxy can reject changes to a model that has already been
        // added to a controller.
        this.onMutation();
        this.title = title;
    }

    @Override
    protected int getDefaultLayout() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public void bind(TextView view) {
        super.bind(view);
        view.setText(this.title);
    }
}
