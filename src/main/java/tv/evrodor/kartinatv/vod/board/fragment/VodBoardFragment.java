/*
 * A Hilt-based fragment whose binding is a VodBoardController, built from the fragment itself and
 * a lazily obtained PlayerViewModel.
 */
package tv.evrodor.kartinatv.vod.board.fragment;

import unnamed.BaseBindingFragment;
import unnamed.HiltBaseFragment;
import unnamed.BoardDataSupplier;
import unnamed.PlayerViewModel;
import unnamed.VodBoardController;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Reflection;

public final class VodBoardFragment extends HiltBaseFragment {
    /**
     * The three suppliers fill ViewModelLazy's store, factory and extras producers in that order,
     * and the model is created on the first getValue.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PlayerViewModel.class),
            new BoardDataSupplier(this, 0),
            new BoardDataSupplier(this, 2),
            new BoardDataSupplier(this, 1));

    @Override
    public final BaseBindingFragment createBinding() {
        return new VodBoardController(this, (PlayerViewModel) this.viewModel$delegate.getValue());
    }
}
