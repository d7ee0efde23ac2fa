/*
 * A function object whose invoke casts its argument to EpoxyController and hands it to one of two
 * static build methods. Kind 7 picks the initial build, and every other kind picks the
 * after-destroy build.
 */
package unnamed;

import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.functions.Function1;
import tv.evrodor.kartinatv.base.binding.list.EpoxyAsyncController;

/**
 * Build callback an EpoxyAsyncController starts with (kind 7) and falls back to once its view is
 * destroyed (kind 8); both build no models.
 */
public final class DefaultCallback implements Function1 {
    public final int kind;

    public DefaultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object controller) {
        // The cast throws ClassCastException when the argument is not an EpoxyController.
        if (this.kind == 7) {
            return EpoxyAsyncController.buildInitial((EpoxyController) controller);
        }
        return EpoxyAsyncController.buildAfterDestroy((EpoxyController) controller);
    }
}
