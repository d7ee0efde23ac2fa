/*
 * Returns the fragment's default view-model factory for every kind; kind is stored but not read
 * here, so all kinds behave alike.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

/**
 * The view-model factory of a catalogue screen (kind 0 the start screen, 1 its genre picker, 2 its
 * profile picker, 3 its season picker, 29 the start details, 15 the mediateka screen, 13 its category
 * picker): the fragment's own factory, which builds the injected view models for the back-stack
 * entry that owns them.
 */
public final class StartFactorySupplier implements Function0<Object> {
    public final int kind;
    public final Fragment fragment;

    public StartFactorySupplier(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Read at each call, so the fragment must already be attached, since Fragment throws
        // otherwise.
        return fragment.getDefaultViewModelProviderFactory();
    }
}
