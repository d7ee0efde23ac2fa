/*
 * Fans out each lifecycle callback of one owner to a fixed list of observers, so a single
 * registration on the owner drives all of them. Every callback walks the list front to back and
 * passes along the same owner. The order is never reversed for teardown, so onStop and onDestroy
 * also run in list order.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

/**
 * One lifecycle observer that hands each event to the observers it was built with, in their order
 * (MainActivity adds it on start and removes it on stop).
 */
public final class CompositeLifecycleObserver implements DefaultLifecycleObserver {
    public final List<? extends DefaultLifecycleObserver> observers;

    public CompositeLifecycleObserver(List<? extends DefaultLifecycleObserver> observers) {
        // Keeps the caller's list itself, not a copy, so later changes to that list affect which
        // observers get the following events.
        this.observers = observers;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        for (DefaultLifecycleObserver observer : observers) {
            // If one observer throws, the loop stops, and the observers after it in the list do
            // not get this event.
            observer.onCreate(owner);
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        for (DefaultLifecycleObserver observer : observers) {
            observer.onStart(owner);
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        for (DefaultLifecycleObserver observer : observers) {
            observer.onResume(owner);
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        for (DefaultLifecycleObserver observer : observers) {
            observer.onPause(owner);
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        for (DefaultLifecycleObserver observer : observers) {
            observer.onStop(owner);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        for (DefaultLifecycleObserver observer : observers) {
            observer.onDestroy(owner);
        }
    }
}
