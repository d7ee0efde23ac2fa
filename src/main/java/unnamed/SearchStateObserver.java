/*
 * Suspend callback whose mode chooses how the search screen reacts to a flow value; it never
 * suspends and always returns Unit. Modes 0 and 1 only refresh the fragment. Mode 2 applies a
 * spinner effect to the progress bar and the focused view, and other modes handle focus changes.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SearchStateObserver implements SuspendAction2 {
    public final int mode;
    public final SearchFragmentDelegate fragment;

    public SearchStateObserver(CoroutineScope scopeHandle, SearchFragmentDelegate searchFragmentDelegate, int n) {
        this.mode = n;
        this.fragment = searchFragmentDelegate;
    }

    @Override
    public final Object invoke(Object object, Continuation continuation) {
        int n = this.mode;
        Unit unit2 = Unit.INSTANCE;
        SearchFragmentDelegate searchFragmentDelegate = this.fragment;
        switch (n) {
            case 0: {
                searchFragmentDelegate.onUpdate();
                return unit2;
            }
            case 1: {
                searchFragmentDelegate.onUpdate();
                return unit2;
            }
            case 2: {
                SpinnerEffect effect = (SpinnerEffect) object;
                effect.getClass();
                View view = searchFragmentDelegate.getBinding().progress;
                boolean refreshing = effect.refreshing;
                // The progress bar shows only while refreshing.
                view.setVisibility(refreshing ? View.VISIBLE : View.GONE);
                // focusedView shows for a non-empty query of one or two characters at any time, or
                // for a longer one once refreshing ends. For example, "ab" while refreshing shows
                // it, "abc" while refreshing hides it, and an empty query always hides it.
                int queryLength = searchFragmentDelegate.getBinding().searchView.getQuery().length();
                View focusedView = searchFragmentDelegate.focusedView;
                if (focusedView != null) {
                    focusedView.setVisibility(queryLength != 0
                            && (queryLength == 1 || queryLength == 2 || !refreshing) ? View.VISIBLE : View.GONE);
                }
                return unit2;
            }
            default: {
                SearchFocusState focusState = (SearchFocusState) object;
                if (focusState.active) {
                    searchFragmentDelegate.onUpdate();
                    // The launch happens only on a switch from inactive to active. It runs in the
                    // lifecycle's coroutine scope, so it is cancelled when that lifecycle is
                    // destroyed.
                    if (!searchFragmentDelegate.wasActive) {
                        BuildersKt.launch(LifecycleKt.getCoroutineScope(searchFragmentDelegate.getLifecycleOwner().getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineBlock(searchFragmentDelegate, null, 15));
                    }
                }
                // Stored after the check above, and also when inactive, so a later reactivation
                // launches again.
                searchFragmentDelegate.wasActive = focusState.active;
                return unit2;
            }
        }
    }
}
