package unnamed;

import tv.evrodor.kartinatv.vod.board.fragment.VodBoardFragment;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

public final class BoardDataSupplier extends s02 implements Function0 {
    // Selects which of the three values obtained through the fragment is supplied.
    public final int index;
    public final VodBoardFragment fragment;

    public BoardDataSupplier(VodBoardFragment fragment, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * Index 0 supplies d(), index 1 supplies c(), and every other value, including negative ones,
     * supplies b().
     */
    @Override
    public final Object invoke() {
        int index = this.index;
        Fragment fragment = this.fragment;
        switch (index) {
            case 0:
                return fragment.requireActivity().d();
            case 1:
                return fragment.requireActivity().c();
            default:
                return fragment.requireActivity().b();
        }
    }
}
