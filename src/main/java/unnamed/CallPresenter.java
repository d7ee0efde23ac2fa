/*
 * A screen controller that reuses the home layout binding. onCreateView inflates it, titles the
 * header, disables the root and gives the list a linear layout. onViewCreated then builds the
 * entries from two string arrays and hands them, with this presenter, to CallCenterModelBuilder
 * through the shared Epoxy setup. getBinding casts the binding field, so it is meaningful only
 * after onCreateView.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.menu.fragment.CallFragment;

/**
 * Screen controller of the support call screen (CallFragment), on the home layout: the list of call
 * centers (CallCenterModelBuilder: a CallCenterModel card per entry, a spacer for an empty title);
 * a card's click opens the dialer with its number (TaggedHandler kind 2). The entries are the app's
 * resource of them (values/call_centers.xml).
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

    /** The views of the screen; valid while they exist. */
    public FragmentHomeBinding getBinding() {
        return (FragmentHomeBinding) this.binding;
    }

    /** The call centers: the n-th title with the n-th phone, each with the placeholder image. */
    public ArrayList<CallCenter> entries() {
        Resources resources = fragment.getResources();
        String[] titles = resources.getStringArray(R.array.call_center_titles);
        String[] phones = resources.getStringArray(R.array.call_center_phones);
        ArrayList<CallCenter> entries = new ArrayList<>();
        // The titles decide the count: extra phones are ignored, and a title without a phone gets
        // an empty number. For example, 3 titles and 2 phones give a third entry with an empty
        // phone.
        for (int i = 0; i < titles.length; i++) {
            // An entry whose title is empty becomes a spacer in the list rather than a card.
            entries.add(new CallCenter(R.drawable.call_center_placeholder, titles[i], i < phones.length ? phones[i] : ""));
        }
        return entries;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentHomeBinding.inflate(inflater, container);
        getBinding().header.title.setText(R.string.help_item_call);
        getBinding().header.title.setVisibility(View.VISIBLE);
        // The list is fixed: nothing to pull for.
        getBinding().root.setEnabled(false);
        // LinearLayoutManager built from a context alone lays items out vertically.
        getBinding().list.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
        return getBinding().root;
    }

    @Override
    public void onViewCreated(View view) {
        // entries() reads the resources again each time, so every new view gets a fresh list.
        UiUtils.setupEpoxyController(getBinding().list, new CallCenterModelBuilder(entries(), this));
    }
}
