/*
 * Adds the empty-state content of a list page to an Epoxy controller. The usePrimary flag chooses
 * between two title and subtitle pairs and between two click listener variants.
 */
package unnamed;

import com.airbnb.epoxy.EpoxyController;
import androidx.fragment.app.Fragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModelBuildAction implements Function1 {

    public final MyListPageDelegate owner;

    public final boolean usePrimary;

    public ModelBuildAction(MyListPageDelegate delegate, boolean z) {
        this.owner = delegate;
        this.usePrimary = z;
    }

    @Override
    public final Object invoke(Object obj) {
        EpoxyController controller = (EpoxyController) obj;
        MyListPageDelegate delegate = this.owner;
        ViewTracker listener = delegate.refreshListener;
        Fragment fragment = delegate.fragment;
        // Removing the refresh listener before adding it keeps it registered once, even when this
        // function runs for every model build.
        controller.removeModelBuildListener(listener);
        controller.addModelBuildListener(listener);
        boolean usePrimary = this.usePrimary;
        Unit unit = Unit.INSTANCE;
        if (usePrimary) {
            EmptyTextTouchModel model = new EmptyTextTouchModel();
            model.setTitle(fragment.getString(2132017422));
            String desc = fragment.getString(2132017421);
            model.prepare();
            model.subtitle = desc;
            // The click listener gets the owning delegate with 0 here and 1 in the other branch,
            // so the two empty states can be told apart.
            model.clickListener = new PairCountSource(delegate, 0);
            controller.add(model);
        }
        else {
            EmptyTextTouchModel model = new EmptyTextTouchModel();
            model.setTitle(fragment.getString(2132017424));
            String desc = fragment.getString(2132017423);
            model.prepare();
            model.subtitle = desc;
            model.clickListener = new PairCountSource(delegate, 1);
            controller.add(model);
        }
        return unit;
    }
}
