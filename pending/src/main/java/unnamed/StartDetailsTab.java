/*
 * Lazily supplies one field of the fragment's navigation arguments, picked by kind: 0 gives the
 * season, 1 the item, and anything else the action id. The arguments are read at each invoke, not
 * when the lambda is built.
 */
package unnamed;

import tv.evrodor.kartinatv.vod.start.fragment.StartDetailsFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class StartDetailsTab extends Lambda implements Function0 {
    public final int kind;
    public final StartDetailsFragment fragment;

    public StartDetailsTab(StartDetailsFragment startDetailsFragment, int i) {
        // Arity 0, matching Function0.
        super(0);
        this.kind = i;
        this.fragment = startDetailsFragment;
    }

    @Override
    public final Object invoke() {
        return run();
    }

    public final Object run() {
        int i = this.kind;
        StartDetailsFragment startDetailsFragment = this.fragment;
        switch (i) {
            case 0:
                return startDetailsFragment.getArgs().getSeason();
            case 1:
                return startDetailsFragment.getArgs().getItem();
            default:
                return startDetailsFragment.getArgs().getActionId();
        }
    }
}
