/*
 * Base of the picker screens: a subclass supplies populateItems and sets selectedPosition.
 * PickerBinder inflates the home layout, gives its list a linear layout manager, turns off pull to
 * refresh, and builds the list through an Epoxy controller whose build calls populateItems. After
 * the controller is set, the list scrolls to selectedPosition, so the chosen row is in view when
 * the picker opens.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.epoxy.EpoxyController;

import kotlin.Unit;

/**
 * A picker of the start catalogue (its genres, its profiles) or the mediateka (its categories): on
 * the home layout it lists the rows that populateItems adds, scrolled to the selectedPosition
 * populateItems sets; a pick closes it.
 */
public abstract class PickerBaseFragment extends HiltBaseFragment {
    /** The position of the selected row, set by populateItems. */
    public int selectedPosition;

    /** Adds the picker's rows to models. */
    public abstract void populateItems(EpoxyController models);

    @Override
    public BaseBindingFragment createBinding() {
        // Each call makes a new binder tied to this fragment.
        return new PickerBinder(this);
    }

    /** Closes the picker, back to the screen that opened it. */
    public final void dismiss() {
        // Pops this picker's destination, returning to the entry below it on the back stack.
        NavHostFragment.findNavController(this).popBackStack();
    }

    /** The picker's views: the home layout's list, without its pull to refresh. */
    static final class PickerBinder extends BaseBindingFragment {
        final PickerBaseFragment fragment;

        PickerBinder(PickerBaseFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Fragment getHost() {
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FragmentHomeBinding views = FragmentHomeBinding.inflate(inflater, container);
            // Stored in the base class's binding field, so that onViewCreated can cast it back.
            binding = views;
            views.list.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
            // Disabled so that a downward swipe scrolls the list instead of starting a refresh.
            views.refreshLayout.setEnabled(false);
            return views.root;
        }

        @Override
        public void onViewCreated(View view) {
            FragmentHomeBinding views = (FragmentHomeBinding) binding;
            TimeConstants.setupEpoxyController(views.list, controller -> {
                fragment.populateItems(controller);
                return Unit.INSTANCE;
            });
            // selectedPosition is 0 until a subclass sets it, so a picker that never sets it opens
            // at the top.
            views.list.scrollToPosition(fragment.selectedPosition);
        }
    }
}
