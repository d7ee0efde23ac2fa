/*
 * Supplies, as this screen's content, a CallPresenter built over the fragment.
 */
package tv.evrodor.kartinatv.menu.fragment;

import unnamed.BaseBindingFragment;
import unnamed.BindingFragment;
import unnamed.CallPresenter;

public final class CallFragment extends BindingFragment {
    @Override
    public final BaseBindingFragment createBinding() {
        return new CallPresenter(this);
    }
}
