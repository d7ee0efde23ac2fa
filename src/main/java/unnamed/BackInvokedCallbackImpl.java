/*
 * Adapts the platform's predictive-back callback to four Kotlin functions. Start and progress
 * events are each wrapped in a new BackEventCompat before they are passed on. Invoke and cancel
 * carry no event.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Predictive-back callback (API 34+) made by BackCallbackFactory: forwards started and progressed
 * events as BackEventCompat, and invoked and cancelled, to the four functions in that order.
 */
public final class BackInvokedCallbackImpl implements OnBackAnimationCallback {
    /**
     * Each function runs on the thread that delivers the platform callback, and its return value
     * is ignored.
     */
    public final Function1 onStarted;
    public final Function1 onProgressed;
    public final Function0 onInvoked;
    public final Function0 onCancelled;

    public BackInvokedCallbackImpl(Function1 onStarted, Function1 onProgressed, Function0 onInvoked, Function0 onCancelled) {
        this.onStarted = onStarted;
        this.onProgressed = onProgressed;
        this.onInvoked = onInvoked;
        this.onCancelled = onCancelled;
    }

    @Override
    public void onBackStarted(BackEvent backEvent) {
        // The BackEventCompat constructor that takes a platform BackEvent needs API 34, the same
        // level as OnBackAnimationCallback.
        this.onStarted.invoke(new BackEventCompat(backEvent));
    }

    @Override
    public void onBackProgressed(BackEvent backEvent) {
        this.onProgressed.invoke(new BackEventCompat(backEvent));
    }

    @Override
    public void onBackInvoked() {
        this.onInvoked.invoke();
    }

    @Override
    public void onBackCancelled() {
        this.onCancelled.invoke();
    }
}
