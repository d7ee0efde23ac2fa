package unnamed;

import com.airbnb.epoxy.EpoxyController;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The home dashboard's model builder under the name HomeScreenDelegate calls: the models of
 * {@code blocks} for the home screen {@code owner}. The real builder is ActionDispatcher kind 7
 * (ActionDispatcher(blocks, 7, delegate), its HomeTouchController being the home screen delegate),
 * which does not compile yet; until it does, this one throws.
 */
public final class Function1S implements Function1<EpoxyController, Unit> {
    public final List blocks;
    public final int kind;
    public final Object owner;

    public Function1S(List blocks, int kind, Object owner) {
        this.blocks = blocks;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Unit invoke(EpoxyController controller) {
        throw new IllegalStateException("Function1S kind " + kind + ": the models built for the home blocks are unknown");
    }
}
