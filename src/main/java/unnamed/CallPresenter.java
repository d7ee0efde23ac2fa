package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.evrodor.kartinatv.menu.fragment.CallFragment;

/**
 * Screen controller of the support call screen (CallFragment): a list of call centers (CallCenter,
 * CallCenterModel cards; a click dials the number). The entries, their images and the screen's
 * layout are not in the code, so the screen cannot be built.
 */
public final class CallPresenter extends BaseBindingFragment {
    public final CallFragment fragment;

    public CallPresenter(CallFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public CallFragment getHost() {
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        throw new IllegalStateException("call-center list (CallPresenter): its entries and layout are not in the code");
    }
}
