package unnamed;

import tv.evrodor.kartinatv.vod.board.fragment.VodBoardFragment;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BoardDataSupplier extends Lambda implements Function0 {
    // Selects which of the three values obtained through the fragment is supplied.
    public final int index;
    public final VodBoardFragment fragment;

    public BoardDataSupplier(VodBoardFragment fragment, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * Index 0 supplies the activity's view-model store, index 1 its creation extras, and every
     * other value, including negative ones, its view-model factory.
     */
    @Override
    public final Object invoke() {
        int index = this.index;
        Fragment fragment = this.fragment;
        switch (index) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
