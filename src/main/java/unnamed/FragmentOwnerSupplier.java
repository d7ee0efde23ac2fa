/*
 * Supplies either the fragment itself or its arguments bundle, chosen by kind, each time it is
 * invoked. Nothing is cached, so the arguments are read when they are asked for, not when the
 * supplier is built.
 */
package unnamed;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

/**
 * Suppliers of a fragment's own parts: kind 0 its arguments (the bundle a navArgs delegate reads,
 * required), kind 1 the fragment itself (the owner of its own view models).
 */
public final class FragmentOwnerSupplier implements Function0<Object> {
    public final int kind;
    public final Fragment fragment;

    public FragmentOwnerSupplier(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            return fragment;
        }
        // Any kind other than 0 or 1 throws when invoked, not at construction.
        if (kind != 0) {
            throw new IllegalStateException("FragmentOwnerSupplier kind " + kind + " is unknown");
        }
        Bundle arguments = fragment.getArguments();
        // A bundle is required: a fragment created without arguments fails here instead of handing
        // on null.
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return arguments;
    }
}
