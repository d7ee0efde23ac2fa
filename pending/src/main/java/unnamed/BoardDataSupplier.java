package unnamed;

import tv.evrodor.kartinatv.vod.board.fragment.VodBoardFragment;
import androidx.fragment.app.Fragment;

public final class BoardDataSupplier extends s02 implements hb1 {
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
    public final Object a() {
        int index = this.index;
        Fragment fragment = this.fragment;
        switch (index) {
            case 0:
                return fragment.P().d();
            case 1:
                return fragment.P().c();
            default:
                return fragment.P().b();
        }
    }
}
