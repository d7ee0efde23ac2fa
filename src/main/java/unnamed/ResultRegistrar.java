/*
 * Pairs with ResultLauncherHolder through one AtomicReference. register asks the fragment for a
 * launcher built from the contract and callback, and stores it in that reference for the holder to
 * read later.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Registers a fragment's activity-result request (Fragment.registerForActivityResult, which itself
 * waits for the fragment's attach) and keeps the launcher in the shared reference.
 */
public final class ResultRegistrar {
    public final Fragment fragment;
    public final ActivityResultCallback callback;
    public final AtomicReference launcher;
    public final ActivityResultContract contract;
    public final ErrorReporter errorReporter;

    public ResultRegistrar(Fragment fragment, ActivityResultCallback callback, AtomicReference launcher,
                           ActivityResultContract contract, ErrorReporter errorReporter) {
        this.fragment = fragment;
        this.callback = callback;
        this.launcher = launcher;
        this.contract = contract;
        this.errorReporter = errorReporter;
    }

    public void register() {
        ActivityResultLauncher registered = fragment.registerForActivityResult(contract, callback);
        // Each call registers a new launcher and overwrites the reference, so after repeated calls
        // the holder sees only the latest.
        launcher.set(registered);
    }
}
